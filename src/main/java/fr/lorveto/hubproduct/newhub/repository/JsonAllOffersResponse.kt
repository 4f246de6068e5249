/*
 * Carries one offer entry that Jackson reads from JSON; every field, including the new-offer start
 * and end, stays a raw nullable string.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and absent keys leave their fields null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAllOffersResponse(
    @JsonProperty("picto") val picto: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("template") val template: String?,
    @JsonProperty("templateType") val templateType: String?,
    @JsonProperty("startNewOffer") val startNewOffer: String?,
    @JsonProperty("endNewOffer") val endNewOffer: String?,
    @JsonProperty("textNewOffer") val textNewOffer: String?
)
