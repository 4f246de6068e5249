/*
 * Lists what the transfer confirmation page can show: errors, the two limit-exceeded cases, three
 * authentication routes, a pending-check notice and the summary.
 */
package fr.lorveto.transfer.confirmation.infrastucture

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams

/**
 * The transfer confirmation page view interface
 */
interface TransferConfirmationView {

    fun displayError(errorDisplayModel: ErrorDisplayModel)

    fun displayCumulatedAmountExceeded()

    fun displayTransferCeilingExceeded()

    fun displayLocalStrongAuthenticationOnKeypass(transactionId: String)

    fun displayRemoteStrongAuthentication(deviceName:String)
    /**
     * Receives parameters already built by the presenter, not the raw request entity.
     */
    fun displaySmsAuthentication(smsAuthenticationRequestEntity: TransferSmsAuthenticationParams)

    fun displayMailWillBeSentToCheckTransfer()

    /**
     * The transfer is saved: the summary opens.
     */
    fun displayUnitTransferSummary()

    fun displayGeneralError()
}
