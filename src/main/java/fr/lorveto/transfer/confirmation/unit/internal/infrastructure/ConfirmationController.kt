/*
 * Routes confirmation-screen actions to four interactors, and each method returns whatever its
 * interactor call returns. Only handleSmsResponse does more than delegate: it turns an SMS
 * authentication response into a domain TransferConfirmation before passing it on. The same SEPA
 * interactor handles both the start and the completion of strong authentication.
 */
package fr.lorveto.transfer.confirmation.unit.internal.infrastructure

import fr.lorveto.transfer.confirmation.domain.TransferConfirmation
import fr.lorveto.transfer.confirmation.unit.internal.interactor.TransferConfirmationInteractor
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailConfirmationInteractor
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity

class ConfirmationController(
    private val interactor: TransferConfirmationInteractor,
    private val fullTransferMailInteractor: EmailConfirmationInteractor,
    private val strongAuthenticationInteractor: SepaConfirmationInteractor,
    private val fullTransferCheckDelegateInteractor: FullTransferDelegate) {

    fun loadConfirmation() = interactor.execute()

    fun sendTransferMail() = fullTransferMailInteractor.sendEmailIfConfigured()

    fun startStrongAuthentication() = strongAuthenticationInteractor.submitTransfer()

    /**
     * Copies the SMS response fields, in order, into a TransferConfirmation. The !! means a
     * response with a null reference throws NullPointerException here and never reaches
     * onConfirmation.
     */
    fun handleSmsResponse(transferSmsResponse: TransferSmsAuthenticationResponseEntity) =
        fullTransferCheckDelegateInteractor.onConfirmation(
            TransferConfirmation(
                transferSmsResponse.saveDate,
                transferSmsResponse.executionDate,
                transferSmsResponse.reference!!,
                transferSmsResponse.exceedsCeiling,
                transferSmsResponse.cumulatedAmount
            )
        )

    /**
     * Goes through the same interactor as startStrongAuthentication, but calls
     * confirmWithStrongAuthentication instead of submitTransfer.
     */
    fun completeStrongAuthentication() = strongAuthenticationInteractor.confirmWithStrongAuthentication()

    fun showTransferSummary() = interactor.showTransferSummary()
}
