/*
 * Binds BaseResponse to JsonTransferSaveResponseData and reports "enregistrerVirement" as its
 * default service name.
 */
package fr.lorveto.transfer.confirmation.infrastructure

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
class JsonTransferSaveResponse : BaseResponse<JsonTransferSaveResponseData>() {
    override fun getServiceByDefault(): String = "enregistrerVirement"
}
