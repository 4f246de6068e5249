/*
 * Holds one carousel entry of a customized-offers payload, which Jackson binds from JSON; every
 * field is nullable, so a missing key yields null.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCustomizedOffersCarouselResponse(
    @JsonProperty("type") val type: String?,
    @JsonProperty("picto") val picto: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("text") val text: String?,
    @JsonProperty("template") val template: String?,
    @JsonProperty("templateType") val templateType: String?,
    @JsonProperty("label") val label: String?,
    @JsonProperty("product") val product: String?
)
