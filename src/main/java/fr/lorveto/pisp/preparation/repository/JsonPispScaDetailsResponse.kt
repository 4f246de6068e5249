/*
 * Jackson model of the SCA details object, with its type and context. Unknown JSON properties are
 * ignored, and @Keep keeps the class through code shrinking.
 */
package fr.lorveto.pisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispScaDetailsResponse(
    @JsonProperty("scaType")
    val scaType: String,
    @JsonProperty("scaContext")
    val scaContext: String
)
