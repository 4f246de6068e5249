/*
 * Response envelope for the initialisation service, carrying TransferInitResponseData, with the
 * default service name set by getServiceByDefault.
 */
package fr.lorveto.transfer.history.transferhistory.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferInitResponse : BaseResponse<TransferInitResponseData>() {
    override fun getServiceByDefault() = "initialisationVirement"
}
