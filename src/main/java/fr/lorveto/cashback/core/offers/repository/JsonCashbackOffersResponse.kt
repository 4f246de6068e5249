/*
 * Top-level offers reply, which holds just the offers list and ignores any other JSON fields.
 */
package fr.lorveto.cashback.core.offers.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackOffersResponse(
    @JsonProperty("offers") val offers: List<JsonCashbackOfferResponse>
)
