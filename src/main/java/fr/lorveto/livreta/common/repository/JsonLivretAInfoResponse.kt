/*
 * Holds the deserialized info payload, with the date and rate kept as raw strings and the cap and
 * initial deposit as integers; JSON fields it does not declare are ignored.
 */
package fr.lorveto.livreta.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonLivretAInfoResponse(
    @JsonProperty("date") val date: String,
    @JsonProperty("rate") val rate: String,
    @JsonProperty("capAmount") val capAmount: Int,
    @JsonProperty("initialDepositAmount") val initialDepositAmount: Int
)
