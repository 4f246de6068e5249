/*
 * Jackson model for the template body; moreOffers may be null, and unknown JSON fields are
 * ignored.
 */
package fr.lorveto.bourse.newmarket.c2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBody(@JsonProperty("moreOffers") val moreOffers: JsonMoreOffersResponse?)
