/*
 * Confirms an internal transfer and routes the outcome. execute builds a save request from shared
 * in-memory holders (form data, saved reference, operation type, authentication policy), sends it
 * to the repository and dispatches the result by type. Success goes to the full-transfer delegate
 * and failure to the presenter's error path. The two medium-risk results first record the ceiling
 * and cumulated-amount flags, then start SMS or strong authentication. showTransferSummary works
 * on its own, matching the form's account IDs against the loaded account lists, and like execute
 * it only reads what earlier steps left in the holders.
 */
package fr.lorveto.transfer.confirmation.unit.internal.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.common.authentication.AuthenticationPolicy
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.common.TransferSmsAuthenticationRequestEntity
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult.Blocked
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationResult.SmsMediumRisk
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder

class TransferConfirmationInteractor(
    private val repository: TransferConfirmationRepository,
    private val presenter: ConfirmationPresenter,
    private val transferConfirmationPresenter: TransferConfirmationPresenter,
    private val fullTransferDelegate: FullTransferDelegate,
    private val initialisationRepository: TransferInitRepository,
    private val inMemoryRepository: TransferFormData,
    private val unitTransferConfirmationInMemoryRepository: TransferSaveDetails,
    private val fullTransferInMemoryRepository: StrongAuthenticationFlags,
    private val strongAuthenticationInMemoryRepository: TransferConfirmationState,
    private val validationInMemoryRepository: OperationTypeHolder,
    private val authenticationRepository: AuthenticationPolicy
) {

    /**
     * The request is built from whatever the in-memory holders hold at call time, so the form,
     * saved reference and operation type must already be set; the repository result is then
     * dispatched directly, with no retry.
     */
    fun execute() {
        val request = createRequest()
        handleAction(repository.save(request))
    }

    /**
     * The when is used as an expression and ends in .exhaustive, so each result subtype has its
     * own branch and every outcome, even Blocked, is handled in one place.
     */
    private fun handleAction(action: TransferConfirmationResult) = when (action) {
        is TransferConfirmationResult.Success -> fullTransferDelegate.onConfirmation(action.confirmation)
        is TransferConfirmationResult.Failure -> transferConfirmationPresenter.onError(action.exception)
        is TransferConfirmationResult.StrongAuthenticationMediumRisk -> handleStrongAuthentication(action)
        // Blocked is matched as a single object rather than with is; no presenter call is made and
        // no state is stored for it.
        Blocked -> {
            // nothing
        }
        is SmsMediumRisk -> handleResponse(action)
    }.exhaustive

    /**
     * The arguments are positional, in the order reference, whether authentication is required,
     * amount, operation type, so they must follow the TransferSave.Internal constructor order.
     */
    private fun createRequest() =
        TransferSave.Internal(
            unitTransferConfirmationInMemoryRepository.reference,
            authenticationRepository.isAuthenticationRequired(),
            inMemoryRepository.amount,
            validationInMemoryRepository.operationType
        )

    fun showTransferSummary() {
        // Accounts are found by ID from the form data; a null account list or an ID with no match
        // both give null here.
        val debitAccount = initialisationRepository.debitAccounts?.firstOrNull { it.accountId == inMemoryRepository.debitAccountId }
        val creditAccount = initialisationRepository.creditAccounts?.firstOrNull { it.accountId == inMemoryRepository.creditAccountId }
        // The summary is shown only when both accounts are found; if either is missing,
        // onTransferSuccess is called instead of presentConfirmation.
        if (debitAccount != null && creditAccount != null) {
            presenter.presentConfirmation(
                debitAccount.accountHolderName,
                debitAccount.iban,
                debitAccount.balance,
                debitAccount.availableBalance,
                creditAccount.accountName,
                creditAccount.iban,
                creditAccount.balance,
                creditAccount.availableBalance,
                inMemoryRepository.amount,
                null,
                unitTransferConfirmationInMemoryRepository.dateExecution,
                inMemoryRepository.reason,
                unitTransferConfirmationInMemoryRepository.messages
            )
        } else {
            //TODO need manage error
            transferConfirmationPresenter.onTransferSuccess()
        }
    }

    /**
     * The flags are stored before the SMS step starts, so later steps read this response's values.
     */
    private fun handleResponse(action: SmsMediumRisk) {
        setFlags(action.exceedsCeiling, action.exceedsCumulatedAmount)
        transferConfirmationPresenter.submitSmsAuthentication(buildConfirmation(action))
    }

    /**
     * The request takes the saved reference, the credit account ID and the amount from the form,
     * two positions passed as empty strings, the fixed type "SEPA", the operation type and the SMS
     * transaction ID from the response.
     */
    private fun buildConfirmation(action: SmsMediumRisk): TransferSmsAuthenticationRequestEntity {
        return TransferSmsAuthenticationRequestEntity(
            unitTransferConfirmationInMemoryRepository.reference,
            inMemoryRepository.creditAccountId,
            inMemoryRepository.amount,
            "",
            "",
            "SEPA",
            validationInMemoryRepository.operationType,
            action.idTransactionSMS
        )
    }

    /**
     * The strong-authentication transaction ID is stored in shared state first; then, if keypass
     * cannot be used, the presenter receives the device name, otherwise it receives that same
     * transaction ID.
     */
    private fun handleStrongAuthentication(action: TransferConfirmationResult.StrongAuthenticationMediumRisk) {
        setFlags(action.exceedsCeiling, action.exceedsCumulatedAmount)
        strongAuthenticationInMemoryRepository.transactionId = action.idTransactionAF
        if (!authenticationRepository.canUseKeypass()) {
            transferConfirmationPresenter.onDeviceNameReceived(action.deviceName)
        } else {
            transferConfirmationPresenter.onTransactionIdReceived(action.idTransactionAF)
        }
    }

    /**
     * Both flags are overwritten on every call, so values from an earlier attempt never remain.
     */
    private fun setFlags(montantPlafond: Boolean, montantCumule: Boolean) {
        fullTransferInMemoryRepository.montantPlafond = montantPlafond
        fullTransferInMemoryRepository.montantCumule = montantCumule
    }


}
