/*
 * Nested solicitation result with two nullable parts, a solicitationStatus string and a
 * JsonConformityStatus object, so callers must null-check both.
 */
package fr.lorveto.kyc.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSollicitationResponse(
    @JsonProperty("solicitationStatus")
    val solicitationStatus: String?,
    @JsonProperty("conformityStatus")
    val conformityStatus: JsonConformityStatus?
)
