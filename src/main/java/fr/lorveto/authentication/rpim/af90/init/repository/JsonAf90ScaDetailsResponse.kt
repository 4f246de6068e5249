/*
 * Jackson model of the scaDetails block: three non-nullable strings for type, context and status,
 * with unknown keys ignored.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAf90ScaDetailsResponse(
    @JsonProperty("scaType")
    val scaType: String,
    @JsonProperty("scaContext")
    val scaContext: String,
    @JsonProperty("scaStatus")
    val scaStatus: String
)
