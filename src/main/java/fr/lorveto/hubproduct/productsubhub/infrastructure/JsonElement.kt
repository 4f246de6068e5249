/*
 * Jackson mapping of one sub-hub element, with unknown keys ignored. Unlike the domain Element, it
 * also carries template, startNewOffer and endNewOffer but has no deepLink. Building an Element
 * from it therefore needs that value from somewhere else.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonElement(
    @JsonProperty("type") val type: String,
    @JsonProperty("picto") val picto: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("capsule") val capsule: String,
    @JsonProperty("text") val text: String,
    @JsonProperty("template") val template: String,
    @JsonProperty("startNewOffer") val startNewOffer: String?,
    @JsonProperty("endNewOffer") val endNewOffer: String?,
    @JsonProperty("textNewOffer") val textNewOffer: String?,
    @JsonProperty("textRSE") val textRSE: String?) {
}
