/*
 * Jackson model of the offers-for-needs section, with a title, a subtitle and its element entries.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers must handle elements being either null or an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMoreOffersForNeedsResponse(

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("subtitle")
    val subtitle: String?,

    @JsonProperty("elements")
    val elements: List<JsonMoreOffersForNeedsElementResponse>?
)
