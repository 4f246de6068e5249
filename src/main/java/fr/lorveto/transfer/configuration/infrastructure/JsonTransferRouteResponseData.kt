/*
 * Data payload of the transfer route response: the route object is read from the
 * "intTransferRoute" key, and all other keys are ignored.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferRouteResponseData(
    @JsonProperty("intTransferRoute")
    val transferRoute: JsonBnppIntTransferRoute
) : BaseData()
