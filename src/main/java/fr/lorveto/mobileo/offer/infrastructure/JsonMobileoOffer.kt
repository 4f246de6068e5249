/*
 * Jackson-mapped offer payload: prices arrive as doubles, and the advantage cause may be null.
 */
package fr.lorveto.mobileo.offer.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMobileoOffer(
    @param:JsonProperty("standardPrice") val standardPrice: Double,
    @param:JsonProperty("priceOffer") val priceOffer: Double,
    @param:JsonProperty("causeAdvantagePrice") val causeAdvantagePrice: String?
)
