/*
 * Drives the confirmation screen of an instant transfer. load reads the saved transfer reference
 * from the in-memory save details, asks the confirmation repository for a result, and handleResult
 * turns each result variant into presenter calls, writing the server's dates and reference back
 * into the same save details on success. presentConfirmation works on its own: it matches the
 * debit and credit account ids held in the form data against the account lists of the init
 * repository and, when both are found, passes account details, amount, reason and fee to the
 * presenter. The presenter's loader is shown while data is missing and hidden on success.
 */
package fr.lorveto.transfer.instant.confirmation.interactors

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationPresenter
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferConfirmationRepository
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferResult
import fr.lorveto.transfer.instant.infrastructure.TransferAmount
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount

/**
 * The interactor keeps no state of its own; every value it reads or writes lives in these injected
 * repositories, so other holders of the same instances see its changes.
 */
class InstantConfirmationInteractor(
    private val instantInMemoryRepository: TransferAmount,
    private val initialisationRepository: TransferInitRepository,
    private val inMemoryRepository: TransferFormData,
    private val presenter: InstantTransferConfirmationPresenter,
    private val unitTransferConfirmationInMemoryRepository: TransferSaveDetails,
    private val instantTransferConfirmationRepository: InstantTransferConfirmationRepository
) {

    /**
     * The reference must already be set in the save details, since it is the only input to the
     * fetch; the call returns only once the repository has produced a result.
     */
    fun load() {
        val transferReference = unitTransferConfirmationInMemoryRepository.reference
        val result = instantTransferConfirmationRepository.fetchConfirmation(transferReference)
        handleResult(result = result)
    }

    /**
     * Public so a result can be fed in directly; the when is used as an expression through return,
     * so the compiler requires a branch for every subclass of the sealed result.
     */
    fun handleResult(result: InstantTransferResult) {
        return when (result) {
            // Empty comes from a missing or unconvertible response or a network failure, so the
            // loader stays up rather than showing partial data.
            InstantTransferResult.Empty -> {
                presenter.showLoader()
            }
            InstantTransferResult.Rejected -> {
                // Nothing is presented for a rejected transfer
            }
            is InstantTransferResult.Success -> {
                // All three fields are overwritten, including the reference, which is replaced by
                // the one the server returned.
                unitTransferConfirmationInMemoryRepository.dateExecution = result.confirmation.executionDate
                unitTransferConfirmationInMemoryRepository.saveDateTime = result.confirmation.dateEnregistrement
                unitTransferConfirmationInMemoryRepository.reference = result.confirmation.reference
                presenter.hideLoader()
            }
            is InstantTransferResult.BusinessFailure -> {
                // Only business rule failures other than the rejected code reach here; the
                // exception is passed on as is.
                presenter.presentError(exception = result.failure)
            }
        }.exhaustive
    }

    fun presentConfirmation() {
        // Gives null both when the account list itself is null and when no account has the form's
        // debit id.
        val debitAccount = initialisationRepository.debitAccounts?.firstOrNull { account ->
            account.accountId == inMemoryRepository.debitAccountId
        }
        val creditAccount = initialisationRepository.creditBeneficiaries?.firstOrNull { beneficiary ->
            beneficiary.accountId == inMemoryRepository.creditAccountId
        }

        // Both accounts are needed to build the screen; if either lookup fails, only the loader is
        // shown.
        if (debitAccount !== null && creditAccount !== null) {
            // Set to true only for an INTER credit account, and rewritten on every call, so a
            // later call with another beneficiary can flip it back.
            instantInMemoryRepository.isEnabled = creditAccount.type === CreditAccount.AccountType.INTER

            // The future balance comes from the debit account's availableBalance, and the fee from
            // the same holder whose flag was just set.
            presenter.presentConfirmation(
                    debitAccountName = debitAccount.accountHolderName,
                    debitAccountNumber = debitAccount.maskedIban,
                    debitAccountBalance = debitAccount.balance,
                    debitAccountFutureBalance = debitAccount.availableBalance,
                    creditAccountName = creditAccount.accountName,
                    creditAccountNumber = creditAccount.iban,
                    amount = inMemoryRepository.amount,
                    reason = inMemoryRepository.reason,
                    instantTransferFee = instantInMemoryRepository.amount
            )
        } else {
            presenter.showLoader()
        }
    }
}
