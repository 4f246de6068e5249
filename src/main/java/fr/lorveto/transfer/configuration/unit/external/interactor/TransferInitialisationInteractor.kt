/*
 * Sets up the external transfer form and keeps it in step with the user's edits. It checks the
 * beneficiary's access, finds the chosen credit and debit accounts in TransferInitRepository,
 * seeds ExternalTransferState with a euro currency and pushes the initial form to the presenter.
 * The setters write each edit into the shared TransferFormData and then rerun
 * validateAmountAndReference, which switches the route presenter's loading state. selectAccount
 * expects creditAccountId and debitAccountId to be in TransferFormData already, and any lookup
 * that fails sends the user back to the parent screen.
 */
package fr.lorveto.transfer.configuration.unit.external.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreenPresenter
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class TransferInitialisationInteractor(
    private val initialisationRepository: TransferInitRepository,
    private val inMemoryRepository: TransferFormData,
    private val externalInMemoryRepository: ExternalTransferState,
    private val presenter: ExternalTransferScreenPresenter,
    private val configurationPresenter: TransferRoutePresenter,
    private val clock: Clock,
    private val featureFlipper: FeatureFlipper,
) {

    fun validateAmountAndReference() {
        // A strictly positive amount together with a non-blank reason leads to stopLoading. An
        // amount of zero, a negative amount or a blank reason such as "  " leads to startLoading.
        if (
            inMemoryRepository.amount > BigDecimal.ZERO &&
            inMemoryRepository.reason.isNotBlank()
        ) {
            configurationPresenter.stopLoading()
        } else {
            configurationPresenter.startLoading()
        }
    }

    fun handleCreditAccount() {
        val creditAccess = initialisationRepository.creditAccess
            ?: return presenter.navigateToParent()

        // A true flag clears the form and a false one refreshes the network state. A null flag
        // falls back to the parent screen, just as a missing creditAccess does.
        creditAccess.canAccessInter?.let { canAccessInter ->
            if (canAccessInter)
                presenter.clearForm()
            else
                presenter.refreshNetworkState()
        } ?: presenter.navigateToParent()
    }

    fun selectAccount() {
        // The stored creditAccountId may hold either an account id or an IBAN, so both fields are
        // compared, and the first match wins.
        val selectedCreditAccount = initialisationRepository.creditBeneficiaries
            ?.firstOrNull { it.accountId == inMemoryRepository.creditAccountId || it.iban == inMemoryRepository.creditAccountId }
            ?: return presenter.navigateToParent()

        // The currency starts as euro, with the beneficiary's country code, which
        // CurrencyInteractor later uses to query currencies.
        externalInMemoryRepository.currency = Currency(
            code = Currency.EURO.code,
            countryCode = selectedCreditAccount.countryCode,
            decimalCount = Currency.EURO.decimalCount
        )

        // International transfers are dated today. SEPA ones keep the stored date, and only SEPA
        // gets an editable transfer date below.
        if (selectedCreditAccount.type == CreditAccount.AccountType.INTER) {
            inMemoryRepository.transferDate = LocalDate.now(clock)
        }

        presenter.presentTransfer(
            amount = BigDecimal.ZERO,
            transferDate = inMemoryRepository.transferDate,
            reason = "",
            currency = externalInMemoryRepository.currency,
            minimumAllowedTransferDate = LocalDate.now(clock),
            maximumAllowedTransferDate = inMemoryRepository.maximumAllowedTransferDate,
            isTransferDateEnabled = selectedCreditAccount.type == CreditAccount.AccountType.SEPA,
            areInternationalTransfersActivated = initialisationRepository.creditAccess?.canAccessInter ?: false
        )

        // Returning here when the debit account is missing also skips the validation and
        // hideLoading that follow.
        if (!featureFlipper.isEnabled(FeatureFlag.PERMANENT_TRANSFER)) {
            val selectedDebitAccount = initialisationRepository.debitAccounts
                ?.firstOrNull { it.accountId == inMemoryRepository.debitAccountId }
                ?: return presenter.navigateToParent()

            presenter.presentDescription(
                creditAccount = selectedCreditAccount,
                debitAccount = selectedDebitAccount,
                isFeatureDisabled = !featureFlipper.isEnabled(FeatureFlag.PERMANENT_TRANSFER)
            )
        }

        validateAmountAndReference()

        presenter.hideLoading()
    }

    fun onCurrencyReset() {
        presenter.showCurrency(externalInMemoryRepository.currency.code)
        validateAmountAndReference()
    }

    fun setAmount(amount: BigDecimal) {
        inMemoryRepository.amount = amount
        validateAmountAndReference()
    }

    fun setReason(reason: String) {
        inMemoryRepository.reason = reason
        validateAmountAndReference()
    }

    fun setTransferDate(transferDate: LocalDate) {
        inMemoryRepository.transferDate = transferDate
        presenter.showTransferDate(transferDate)
        validateAmountAndReference()
    }
}
