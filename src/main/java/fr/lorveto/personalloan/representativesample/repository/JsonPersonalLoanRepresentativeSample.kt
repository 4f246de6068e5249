/*
 * Holds one representative sample entry read from JSON, keeping the two named keys and ignoring
 * any others.
 */
package fr.lorveto.personalloan.representativesample.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPersonalLoanRepresentativeSample(
    @JsonProperty("idObjetPret") val idObjetPret: String,
    @JsonProperty("text") val text: String,
)
