/*
 * Jackson deserialization target for the transfer initialisation reply: a BaseResponse holding
 * JsonTransferInitResponseData, with "initialisationVirement" as its default service name.
 */
package fr.lorveto.transfer.shared.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonTransferInitResponse : BaseResponse<JsonTransferInitResponseData>() {
    override fun getServiceByDefault(): String = "initialisationVirement"
}
