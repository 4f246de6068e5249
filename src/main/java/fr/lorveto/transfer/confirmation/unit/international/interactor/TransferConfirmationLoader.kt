/*
 * Loads the confirmation page. It looks up the debit and credit accounts from the initialisation
 * data, using the ids held in the form data, and dismisses when either is missing. Otherwise it
 * builds a request through the factory and asks the repository to confirm it. On success it runs a
 * fixed sequence of presenter calls and in-memory updates. On failure it shows the error.
 */
package fr.lorveto.transfer.confirmation.unit.international.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationRequestFactory
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationRepository
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationResult
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount
import fr.lorveto.transfer.shared.configuration.parent.debitaccount.DebitAccount

/**
 * Use case to handle the load of the confirmation page.
 */
class TransferConfirmationLoader(
    private val confirmationRepository: UnitInternationalTransferConfirmationRepository,
    private val initialisationRepository: TransferInitRepository,
    private val configurationInMemoryRepository: TransferFormData,
    private val internationalInMemoryRepository: InternationalTransferState,
    private val confirmationInMemoryRepository: UnitInternationalTransferConfirmationDetails,
    private val requestBuilder: TransferConfirmationRequestFactory,
    private val presenter: TransferConfirmationPresenter,

    ) {

    /**
     * Executes the confirmation loading process.
     */
    fun loadConfirmation() {
        // A null account list and an id with no match both give null here.
        val debitAccount =
            initialisationRepository.debitAccounts?.find { it.accountId == configurationInMemoryRepository.debitAccountId }
        val creditAccount =
            initialisationRepository.creditBeneficiaries?.find {
                it.accountId ==
                        configurationInMemoryRepository.creditAccountId
            }
        // This check comes before the request is built, so no confirmation call is made when the
        // dismiss path is taken.
        if (debitAccount == null || creditAccount == null) {
            presenter.onDismiss()
            return
        }

        // The request is built at this point, so it reflects the additional-data selections as
        // they are when the page loads.
        when (val result = confirmationRepository.confirm(requestBuilder.createRequest())) {
            is UnitInternationalTransferConfirmationResult.Success -> {
                // The main confirmation block is shown first. The optional extras (receipt date,
                // duplicate warning, currency check) follow it.
                submitRequest(debitAccount, creditAccount, result)
                updateTransferDetails(result)
                validateAmount(result)
                showExecutionDate(result)
                showWarning(result)
                checkCurrencyWarning()
            }
            is UnitInternationalTransferConfirmationResult.Failure -> presenter.showError(
                result.exception
            )
        }
    }

    /**
     * onLoadSuccess is called only when fees are known and the credit currency code equals the
     * euro code. With fees null, nothing happens.
     */
    fun checkCurrencyWarning() {
        if (internationalInMemoryRepository.fees != null && internationalInMemoryRepository.creditCurrency == Currency.EURO.code) {
            presenter.onLoadSuccess()
        }
    }

    /**
     * The arguments are positional, so their order must match the presenter's showConfirmation
     * parameters. Debit holder, masked IBAN and balances come first, then credit name and IBAN,
     * then the confirmation's own fields.
     */
    fun submitRequest(
        debitAccount: DebitAccount,
        creditAccount: CreditAccount.ExternalAccount,
        result: UnitInternationalTransferConfirmationResult.Success
    ) {
        result.unitInternationalTransferConfirmation.apply {
            presenter.showConfirmation(
                debitAccount.accountHolderName,
                debitAccount.maskedIban,
                debitAccount.balance,
                debitAccount.availableBalance,
                creditAccount.accountName,
                creditAccount.iban,
                transferDate,
                reason,
                amountIn,
                amountOut,
                rate,
                fees,
                totalAmount,
                feesPercentage,
            )
        }
    }

    fun showWarning(result: UnitInternationalTransferConfirmationResult.Success) {
        result.unitInternationalTransferConfirmation.apply {
            // A duplicateTransfer flag of true triggers onDone. A false flag does nothing.
            if (duplicateTransfer) presenter.onDone()
        }
    }

    /**
     * The estimated receipt date shown here is the confirmation's estimatedReceiptDate, and
     * is skipped when that reference is null.
     */
    fun showExecutionDate(result: UnitInternationalTransferConfirmationResult.Success) {
        result.unitInternationalTransferConfirmation.apply {
            estimatedReceiptDate?.let {
                presenter.showEstimatedReceiptDate(it)
            }
        }
    }

    /**
     * Each load overwrites the stored paymentId and amounts with the latest confirmation's values.
     */
    fun updateTransferDetails(result: UnitInternationalTransferConfirmationResult.Success) {
        result.unitInternationalTransferConfirmation.apply {
            confirmationInMemoryRepository.paymentId = paymentId
            confirmationInMemoryRepository.montantOut = amountOut
            confirmationInMemoryRepository.montantIn = amountIn
        }
    }

    /**
     * A null or zero exchange rate hides the exchange-rate block (onNavigateBack); a
     * non-numeric date makes toFloat throw.
     */
    fun validateAmount(result: UnitInternationalTransferConfirmationResult.Success) {
        result.unitInternationalTransferConfirmation.apply {
            // The null check runs first, so toFloat is reached only for a non-null rate. For
            // example, "0.00" gives 0f and triggers onNavigateBack, while "1.08" triggers nothing.
            if (rate == null || rate.toFloat() == 0f)
                presenter.onNavigateBack()
        }
    }
}
