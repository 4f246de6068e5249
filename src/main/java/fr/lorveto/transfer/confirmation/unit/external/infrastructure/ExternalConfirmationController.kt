/*
 * Relays events from the external transfer confirmation screen to four interactors. It keeps no
 * state of its own. Its only logic is building a TransferConfirmation from an SMS authentication
 * response. That response path and checkFullTransfer both end in the same
 * FullTransferDelegate.onConfirmation call, so both kinds of confirmation are handled alike from
 * there on. Loading and finishing go to TransferConfirmationInteractor, the mail goes to
 * EmailConfirmationInteractor, and both strong authentication events go to
 * SepaConfirmationInteractor.
 */
package fr.lorveto.transfer.confirmation.unit.external.infrastructure

import fr.lorveto.transfer.confirmation.domain.TransferConfirmation
import fr.lorveto.transfer.confirmation.unit.external.interactor.TransferConfirmationInteractor
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailConfirmationInteractor
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity

class ExternalConfirmationController(

    private val interactor: TransferConfirmationInteractor,
    private val fullTransferMailInteractor: EmailConfirmationInteractor,
    private val strongAuthenticationInteractor: SepaConfirmationInteractor,
    private val fullTransferCheckDelegateInteractor: FullTransferDelegate
) {

    /**
     * The reference is asserted non-null, so a response without a reference throws
     * NullPointerException before any confirmation reaches the delegate. The response's execution
     * date becomes the confirmation's execution date.
     */
    fun onTransferSmsResponse(transferSmsResponse: TransferSmsAuthenticationResponseEntity) {
        // Field names differ between the two types: saveDate fills saveDateTime, and
        // cumulatedAmount fills exceedsCumulatedAmount.
        fullTransferCheckDelegateInteractor.onConfirmation(
            TransferConfirmation(
                saveDateTime = transferSmsResponse.saveDate,
                executionDate = transferSmsResponse.executionDate,
                reference = transferSmsResponse.reference!!,
                exceedsCeiling = transferSmsResponse.exceedsCeiling,
                exceedsCumulatedAmount = transferSmsResponse.cumulatedAmount
            )
        )
    }

    fun loadExternalTransfer() {
        interactor.loadConfirmation()
    }

    fun sendFullTransferMail() {
        fullTransferMailInteractor.sendEmailIfConfigured()
    }

    fun checkFullTransfer(confirmation: TransferConfirmation) {
        fullTransferCheckDelegateInteractor.onConfirmation(confirmation)
    }

    fun authenticateStrongly() {
        strongAuthenticationInteractor.submitTransfer()
    }

    /**
     * Calls confirmWithStrongAuthentication on the same SEPA interactor that authenticateStrongly
     * uses. The controller checks no state, so either event can arrive at any time.
     */
    fun cancelStrongAuthentication() {
        strongAuthenticationInteractor.confirmWithStrongAuthentication()
    }

    fun finishExternalTransfer() {
        interactor.confirmTransfer()
    }
}
