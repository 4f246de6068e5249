/*
 * Response envelope for the transfer route call, typed so its data payload parses as
 * JsonTransferRouteResponseData, with "intTransferRoute" as default service.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonTransferRouteResponse : BaseResponse<JsonTransferRouteResponseData>() {
    override fun getServiceByDefault(): String = "intTransferRoute"
}
