/*
 * Holds the account part of a RIB detail reply; every field may be null, and unknown JSON keys are
 * ignored.
 */
package fr.lorveto.sharerib.detail.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAccountInfo(
    @JsonProperty("rib") val rib: String?,
    @JsonProperty("iban") val iban: String?,
    @JsonProperty("libelle") val label: String?,
)
