/*
 * Describes one hub element as sent in JSON: its type, display order, picto, texts, template and a
 * new-offer window with start, end and text.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, order included, so callers must handle a missing order; start and end
 * stay raw strings here.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonElementResponse(
    @JsonProperty("type") val type: String?,
    @JsonProperty("order") val order: Int?,
    @JsonProperty("picto") val picto: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("template") val template: String?,
    @JsonProperty("templateType") val templateType: String?,
    @JsonProperty("startNewOffer") val startNewOffer: String?,
    @JsonProperty("endNewOffer") val endNewOffer: String?,
    @JsonProperty("textNewOffer") val textNewOffer: String?
)
