/*
 * Wraps one JsonInfoClient under the infoClient key so it travels as a BaseData payload.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Keep and ignoreUnknown act here as they do for JsonInfoClient.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInfoClientData(
    @JsonProperty("infoClient") val infoClient: JsonInfoClient,
) : BaseData()
