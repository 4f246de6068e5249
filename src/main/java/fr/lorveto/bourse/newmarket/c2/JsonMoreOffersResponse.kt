/*
 * Offer entries under moreOffers; a missing or null list makes the repository return Failure.
 */
package fr.lorveto.bourse.newmarket.c2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMoreOffersResponse(@JsonProperty("elements") val elements: List<JsonElementResponse>?)
