/*
 * Jackson model for a body with two optional offer sections; the second comes from the key
 * "moreOffersforNeeds", which has a lowercase f.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBody(

    @JsonProperty("moreOffers")
    val moreOffers: JsonMoreOffersResponse?,
    @JsonProperty("moreOffersforNeeds")
    val moreOffersForNeeds: JsonMoreOffersForNeedsResponse?,
)
