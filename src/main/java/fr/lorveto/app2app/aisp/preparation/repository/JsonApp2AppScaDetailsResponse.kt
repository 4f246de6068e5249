/*
 * Jackson model of an SCA's type, context and status, all non-nullable strings, with unknown JSON
 * properties ignored during deserialization.
 */
package fr.lorveto.app2app.aisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppScaDetailsResponse(
    @JsonProperty("scaType")
    val scaType: String,
    @JsonProperty("scaContext")
    val scaContext: String,
    @JsonProperty("scaStatus")
    val scaStatus: String
)
