/*
 * Request body that carries only the SCA type, serialized by Jackson as "scaType".
 */
package fr.lorveto.app2app.aisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonApp2AppSmsGenerationRequest(
    @JsonProperty("scaType")
    val scaType: String
)
