/*
 * Wraps a nullable status string read from the JSON key "status", ignoring any other keys.
 */
package fr.lorveto.kyc.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonConformityStatus(
    @JsonProperty("status")
    val status: String?
)
