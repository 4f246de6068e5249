/*
 * Drives the international transfer amount form. When the user edits the credit or debit amount,
 * it asks a route repository to compute the other side, stores both amounts in the shared state
 * and pushes them to the presenter. Two state objects are kept in step: the working amounts, and
 * "candidate" amounts that record the last values applied, so an edit equal to its candidate is
 * ignored. Delegates update the continue button, exchange rate and fees, while refreshView redraws
 * everything from stored state and then copies it back into the candidates. Credit account
 * selection takes two calls: markCreditAccountPending raises a flag that selectCreditAccount
 * consumes.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferDirection.CREDIT
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferDirection.DEBIT
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferRouteRepository
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferRouteResult
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

/**
 * Debit amounts are always in euro here, while the credit currency and its decimal count are read
 * from the state objects.
 */
class InternationalConfigurationInteractor(private val initialisationRepository: TransferInitRepository,
                                           private val internationalInMemoryRepository: InternationalTransferState,
                                           private val internationalConfigurationCandidateInMemoryRepository: TransferState,
                                           private val configurationInMemoryRepository: TransferFormData,
                                           private val currencyConverterRepository: TransferRouteRepository,
                                           val presenter: InternationalTransferPresenter,
                                           private val exchangeRateDelegateInteractor: ExchangeRateDelegateInteractor,
                                           private val validationDelegateInteractor: InternationalValidationDelegateInteractor,
                                           private val feesDelegateInteractor: FeesDelegateInteractor,
                                           private val creditAccountListDelegateInteractor: AccountListProvider) {

    /**
     * Zeroes both working and candidate amounts, then refreshView redraws and copies the zeroed
     * working values back into the candidates, also setting lastUpdatedAccount to CREDIT.
     */
    fun resetAmounts() {
        internationalInMemoryRepository.debitAmount = ZERO
        internationalInMemoryRepository.creditAmount = ZERO
        internationalConfigurationCandidateInMemoryRepository.debitAmountCandidate = ZERO
        internationalConfigurationCandidateInMemoryRepository.creditAmountCandidate = ZERO
        refreshView()
    }

    /**
     * Applies the route result of a credit edit. On success the candidates are set to the returned
     * amounts, so a later edit with those same values counts as unchanged under
     * isValidCreditAmount and isValidDebitAmount.
     */
    private fun applyConfigurationUpdate(transferRouteResult: TransferRouteResult) {
        when (transferRouteResult) {
            is TransferRouteResult.Success -> {
                internationalInMemoryRepository.debitAmount = transferRouteResult.debitAmount
                internationalInMemoryRepository.creditAmount = transferRouteResult.creditAmount
                internationalInMemoryRepository.fees = transferRouteResult.exchangeRate

                internationalConfigurationCandidateInMemoryRepository.debitAmountCandidate = transferRouteResult.debitAmount
                internationalConfigurationCandidateInMemoryRepository.creditAmountCandidate = transferRouteResult.creditAmount

                // Shows the returned amounts directly instead of running the full refreshView
                // pass.
                updateRates(transferRouteResult.creditAmount, transferRouteResult.debitAmount)
                validationDelegateInteractor.updateContinueButton()
                exchangeRateDelegateInteractor.presentExchangeRate()
            }
            is TransferRouteResult.Failure -> {
                // resetAmounts runs refreshView, so the form shows zeros before the error is
                // reported and no amounts from a failed route are kept.
                resetAmounts()
                presenter.handleError(transferRouteResult.exception)
            }
        }
    }

    /**
     * Applies the route result of a debit edit, with the same steps on success and failure as
     * applyConfigurationUpdate.
     */
    private fun applyConfigurationChange(transferRouteResult: TransferRouteResult) {
        when (transferRouteResult) {
            is TransferRouteResult.Success -> {
                internationalInMemoryRepository.debitAmount = transferRouteResult.debitAmount
                internationalInMemoryRepository.creditAmount = transferRouteResult.creditAmount
                internationalInMemoryRepository.fees = transferRouteResult.exchangeRate

                internationalConfigurationCandidateInMemoryRepository.debitAmountCandidate = transferRouteResult.debitAmount
                internationalConfigurationCandidateInMemoryRepository.creditAmountCandidate = transferRouteResult.creditAmount

                updateRates(transferRouteResult.creditAmount, transferRouteResult.debitAmount)
                validationDelegateInteractor.updateContinueButton()
                exchangeRateDelegateInteractor.presentExchangeRate()
            }
            is TransferRouteResult.Failure -> {
                resetAmounts()
                presenter.handleError(transferRouteResult.exception)
            }
        }
    }

    /**
     * Redraws the whole form from stored state and can be called at any time, since it reads
     * rather than computes amounts.
     */
    fun refreshView() {
        // The balance is null when the account list is null or no account has the stored debit id,
        // and that null is passed to the presenter as is.
        val debitAccountBalance = initialisationRepository.debitAccounts?.find { it.accountId == configurationInMemoryRepository.debitAccountId }?.balance
        presenter.showAccountBalance(debitAccountBalance)
        presenter.presentAmounts(internationalInMemoryRepository.debitAmount, Currency.EURO.code, Currency.EURO.decimalCount, internationalInMemoryRepository.creditAmount, internationalInMemoryRepository.creditCurrency, internationalInMemoryRepository.decimalCount, internationalInMemoryRepository.beneficiaryName)
        validationDelegateInteractor.updateContinueButton()
        exchangeRateDelegateInteractor.presentExchangeRate()
        feesDelegateInteractor.presentFees()
        // Runs last, so the candidates match what was just shown; it marks CREDIT as last updated
        // whichever side was edited.
        syncCandidateConfiguration()
    }

    fun showSelectedAccount() {
        presenter.showBeneficiary(configurationInMemoryRepository.creditAccountId)
    }

    /**
     * Callers pass exactly one amount and leave the other null so the route repository computes
     * the missing side, e.g. a credit edit of 100 sends debitAmount = null.
     */
    private fun buildTransferSummary(debitAmount: BigDecimal?, creditAmount: BigDecimal?): TransferCurrencyConverterConfiguration {
        return TransferCurrencyConverterConfiguration(
            debitAccountId = configurationInMemoryRepository.debitAccountId,
            debitAmount = debitAmount,
            debitCurrency = Currency.EURO.code,
            debitCurrencyDecimalCount = Currency.EURO.decimalCount,
            creditAccountId = configurationInMemoryRepository.creditAccountId,
            creditAmount = creditAmount,
            creditCurrency = internationalInMemoryRepository.creditCurrency,
            creditCurrencyDecimalCount = internationalConfigurationCandidateInMemoryRepository.decimalCount)
    }

    /**
     * The credit amount uses the candidate decimal count, while the debit amount always uses the
     * euro decimal count.
     */
    private fun updateRates(creditAmount: BigDecimal, debitAmount: BigDecimal) {
        presenter.showCreditAmount(creditAmount, internationalConfigurationCandidateInMemoryRepository.decimalCount)
        presenter.showDebitAmount(debitAmount, Currency.EURO.decimalCount)
    }

    /**
     * Does nothing unless markCreditAccountPending set the flag. The flag is cleared first, so a
     * second call is a no-op, and the pending init request is cancelled before an account is
     * chosen.
     */
    fun selectCreditAccount() {
        if (internationalInMemoryRepository.exchangeRateVisible) {
            internationalInMemoryRepository.exchangeRateVisible = false
            initialisationRepository.cancelInitRequest()

            // Takes the first destination whose id matches the stored credit id, ignoring the '#'
            // part. If none matches, creditAccountId and the empty state stay as they were.
            val selectedAccount: CreditAccount? = creditAccountListDelegateInteractor.getTransferDestinations()?.firstOrNull { it.matchesSelectedAccount() }
            selectedAccount?.let {
                // Stores the destination's full id with its suffix, so a stored "ACC" becomes
                // "ACC#2" when that is the matching entry.
                configurationInMemoryRepository.creditAccountId = it.accountId
                presenter.hideEmptyState()
            }
        }
    }

    private fun syncCandidateConfiguration() {
        internationalConfigurationCandidateInMemoryRepository.apply {
            lastUpdatedAccount = CREDIT
            creditAmountCandidate = internationalInMemoryRepository.creditAmount
            debitAmountCandidate = internationalInMemoryRepository.debitAmount
            creditCurrencyCandidate = internationalInMemoryRepository.creditCurrency
            decimalCount = internationalInMemoryRepository.decimalCount
        }
    }

    /**
     * A changed amount is stored and marked as the last edited side, then sent for routing. The
     * route request and its result handling both complete within this call.
     */
    fun onCreditAmountChanged(creditAmount: BigDecimal) {
        if (creditAmount.isValidCreditAmount()) {
            internationalInMemoryRepository.creditAmount = creditAmount
            internationalConfigurationCandidateInMemoryRepository.lastUpdatedAccount = CREDIT
            val transferConfiguration = buildTransferSummary(debitAmount = null, creditAmount = creditAmount)
            val transferRouteResult = currencyConverterRepository.requestRoute(transferConfiguration)
            applyConfigurationUpdate(transferRouteResult)
        } else {
            // An unchanged credit amount only hides the progress indicator.
            presenter.hideProgress()
        }
    }

    /**
     * A changed amount is stored, marked DEBIT and routed with the credit side null, mirroring
     * onCreditAmountChanged.
     */
    fun onDebitAmountChanged(debitAmount: BigDecimal) {
        if (debitAmount.isValidDebitAmount()) {
            internationalInMemoryRepository.debitAmount = debitAmount
            internationalConfigurationCandidateInMemoryRepository.lastUpdatedAccount = DEBIT
            val transferConfiguration = buildTransferSummary(debitAmount = debitAmount, creditAmount = null)
            val transferRouteResult = currencyConverterRepository.requestRoute(transferConfiguration)
            applyConfigurationChange(transferRouteResult)
        } else {
            // An unchanged debit amount shows the progress indicator, whereas the credit path
            // hides it.
            presenter.showProgress()
        }
    }

    /**
     * Uses compareTo rather than equals, so scale is ignored: 10.0 against a candidate of 10.00
     * returns false (unchanged), while 10.5 returns true.
     */
    private fun BigDecimal.isValidCreditAmount(): Boolean {
        return compareTo(internationalConfigurationCandidateInMemoryRepository.creditAmountCandidate) != 0
    }

    private fun BigDecimal.isValidDebitAmount(): Boolean {
        return compareTo(internationalConfigurationCandidateInMemoryRepository.debitAmountCandidate) != 0
    }

    /**
     * Sets the flag that lets the next selectCreditAccount call run.
     */
    fun markCreditAccountPending() {
        internationalInMemoryRepository.exchangeRateVisible = true
    }

    // Account ids are compared without the part after '#'
    private fun String.stripAccountSuffix() = substringBefore("#")

    /**
     * "ACC#A" and "ACC#B" match each other, and an id without '#' is compared whole.
     */
    private fun CreditAccount.matchesSelectedAccount() = accountId.stripAccountSuffix() == configurationInMemoryRepository.creditAccountId.stripAccountSuffix()
}
