/*
 * Carries the header bar's text and nullable subtitle read from JSON.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHeaderBar(
    @JsonProperty("text") val text: String,
    @JsonProperty("subTitle") val subTitle: String?
)
