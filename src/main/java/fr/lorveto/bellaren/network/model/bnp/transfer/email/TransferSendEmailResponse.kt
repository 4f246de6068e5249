/*
 * Typed base response whose payload is TransferSendEmailResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.email

import fr.lorveto.shared.android.network.response.BaseResponse

class TransferSendEmailResponse : BaseResponse<TransferSendEmailResponseData>() {
    /**
     * Returns a fixed service name to the base class hook.
     */
    override fun getServiceByDefault(): String = "sendInternationalEmail"
}
