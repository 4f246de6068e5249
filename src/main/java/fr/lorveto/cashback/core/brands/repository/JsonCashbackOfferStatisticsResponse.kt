/*
 * Jackson model of a brand's offer statistics: the offer count and the lowest and highest reward
 * rates. All three are declared non-null, and unknown fields are ignored.
 */
package fr.lorveto.cashback.core.brands.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackOfferStatisticsResponse(
    @JsonProperty("offersCount") val offersCount: Int,
    @JsonProperty("minimumRewardRate") val minimumRewardRate: Double,
    @JsonProperty("maximumRewardRate") val maximumRewardRate: Double
)
