/*
 * Jackson model of a demand's timeline; only currentStep is read, and it may be null.
 */
package fr.valtalia.gedeo.inquiry.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGedeoCeTimeline(
    @JsonProperty("currentStep") val currentStep: String?
)
