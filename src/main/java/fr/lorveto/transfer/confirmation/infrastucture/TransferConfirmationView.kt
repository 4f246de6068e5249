package fr.lorveto.transfer.confirmation.infrastucture

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams

/**
 * The transfer confirmation page view interface
 */
interface TransferConfirmationView {

    /**
     * Called with a model already built from the network exception.
     */
    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showCancelled()

    fun showDismissed()

    fun showTransactionId(transactionId: String)

    fun showDeviceName(deviceName:String)
    /**
     * Receives parameters already mapped by the presenter, ready to start SMS authentication.
     */
    fun openSmsAuthentication(smsAuthenticationRequestEntity: TransferSmsAuthenticationParams)

    fun showRetry()

    fun hideLoading()

    fun showClosed()
}
