/*
 * Turns confirmation-flow events into calls on TransferConfirmationView, and holds no state
 * between calls. Each public handler forwards to exactly one display method. Network errors first
 * go through TransferErrorHandler to become an error display model. SMS authentication requests
 * are converted from the request entity into TransferSmsAuthenticationParams before the view gets
 * them. The repository is imported only for that nested parameter type and is never called here.
 */
package fr.lorveto.transfer.confirmation.infrastucture

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.confirmation.unit.common.TransferSmsAuthenticationRequestEntity
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository

class TransferConfirmationPresenter(
        private val transferConfirmationView: TransferConfirmationView,
        private val errorPresenter: TransferErrorHandler
) {

    fun onError(exception: NetworkException) = transferConfirmationView.displayError(errorPresenter.toDisplayModel(exception))

    /**
     * A cancelled transfer is shown as the cumulated-amount-exceeded case, not as an error.
     */
    fun onTransferCancelled() = transferConfirmationView.displayCumulatedAmountExceeded()

    fun onTransferSuccess() = transferConfirmationView.displayUnitTransferSummary()

    fun onTransactionIdReceived(transactionId: String) = transferConfirmationView.displayLocalStrongAuthenticationOnKeypass(transactionId)

    fun onRetry() = transferConfirmationView.displayMailWillBeSentToCheckTransfer()

    fun onDeviceNameReceived(deviceName:String)=transferConfirmationView.displayRemoteStrongAuthentication(deviceName)

    fun onDismiss() = transferConfirmationView.displayTransferCeilingExceeded()

    /**
     * Closing ends on the same summary screen as a successful transfer.
     */
    fun onClose() = transferConfirmationView.displayUnitTransferSummary()

    fun submitSmsAuthentication(transferSmsAuthenticationRequestEntity: TransferSmsAuthenticationRequestEntity) {
        transferConfirmationView.displaySmsAuthentication(toSmsAuthenticationRequest(transferSmsAuthenticationRequestEntity))
    }
    /**
     * The params constructor is positional, so the entity fields must stay in this order, and the
     * ninth argument is passed as null.
     */
    private fun toSmsAuthenticationRequest(request: TransferSmsAuthenticationRequestEntity)=
            TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams(
                    request.transferId,
                    request.beneficiaryId,
                    request.amount,
                    request.feeRepartitionType,
                    request.beneficiaryMail,
                    request.transferType,
                    request.operationType,
                    request.smsAuthenticationTransactionId,
                    null)

}
