/*
 * Jackson request body that carries only the SCA type; @Keep keeps it through code shrinking.
 */
package fr.lorveto.pisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPispSmsGenerationRequest(
    @JsonProperty("scaType")
    val scaType: String
)
