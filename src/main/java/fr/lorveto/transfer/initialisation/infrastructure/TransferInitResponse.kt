/*
 * Binds the shared base response to TransferInitResponseData and gives initialisationVirement as
 * its default service name.
 */
package fr.lorveto.transfer.initialisation.infrastructure

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
class TransferInitResponse : BaseResponse<TransferInitResponseData>() {
    override fun getServiceByDefault(): String {
        return "initialisationVirement"
    }
}
