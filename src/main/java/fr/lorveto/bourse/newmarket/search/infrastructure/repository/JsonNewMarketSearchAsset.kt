/*
 * Holds one search hit: its market, instrument details, symbol and id.
 * JsonNewMarketSearchDeserializer builds it by hand, and @Keep stops code shrinking from removing
 * it.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewMarketSearchAsset(
    @JsonProperty("market") val market: JsonNewMarketSearchMarketInfo,
    @JsonProperty("instrument") val instrument: JsonNewMarketSearchInstrumentInfo,
    @JsonProperty("symbol") val symbol: String,
    @JsonProperty("id") val id: String
)
