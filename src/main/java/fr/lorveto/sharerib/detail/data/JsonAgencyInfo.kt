/*
 * Holds the agency part of the reply; the repository keeps it only when both nullable fields are
 * present.
 */
package fr.lorveto.sharerib.detail.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAgencyInfo(
    @JsonProperty("nom") val name: String?,
    @JsonProperty("codeBIC") val codeBIC: String?,
)
