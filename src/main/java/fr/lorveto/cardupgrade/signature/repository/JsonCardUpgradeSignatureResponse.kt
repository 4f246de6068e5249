/*
 * Jackson-mapped signature status reply. @Keep preserves it for reflection-based deserialization
 * when code shrinking runs.
 */
package fr.lorveto.cardupgrade.signature.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonCardUpgradeSignatureResponse(
    @JsonProperty("status") val status: String,
    @JsonProperty("urlGcc") val urlGcc: String?,
    @JsonProperty("idGcc") val idGcc: String?
)
