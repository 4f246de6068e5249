/*
 * Jackson model of the more-offers section, read from the title, subtitle and elements keys.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped and every field is nullable, so a missing key yields null; OffersMapper
 * keeps a null elements list as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMoreOffersResponse(
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("elements") val elements: List<JsonMoreOffersElementResponse>?
)
