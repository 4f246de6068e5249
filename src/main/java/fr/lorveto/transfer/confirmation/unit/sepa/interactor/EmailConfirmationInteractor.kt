/*
 * Sends the confirmation email when its data can be built, and routes the presenter from the
 * outcome. A built configuration is sent, and the screen then closes. Missing accounts or a
 * network failure fall back to the transfer-success callback instead.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.confirmation.domain.EmailSepaConfiguration
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter

class EmailConfirmationInteractor(private val emailConfigurationHelper: ConfirmationConfigBuilder,
                                  private val sendEmailInteractor: SendEmailInteractor,
                                  private val transferConfirmationPresenter: TransferConfirmationPresenter) {

    fun sendEmailIfConfigured() {

        val emailResult = emailConfigurationHelper.buildConfirmation()

        if (emailResult is ConfirmationResult.Success){
            sendEmail(emailResult.configuration)
        } else if (emailResult == ConfirmationResult.Empty) {
            transferConfirmationPresenter.onTransferSuccess()
        }

    }

    private fun sendEmail(configuration: EmailSepaConfiguration) {
        try {
            // Any exception other than the caught network one, such as the session exception that
            // send declares, is not handled here and reaches the caller.
            sendEmailInteractor.send(configuration, emailConfigurationHelper.getEmailTemplate())
            transferConfirmationPresenter.onClose()
        } catch (e: BnpNetworkException) {
            transferConfirmationPresenter.onTransferSuccess()
        }
    }
}
