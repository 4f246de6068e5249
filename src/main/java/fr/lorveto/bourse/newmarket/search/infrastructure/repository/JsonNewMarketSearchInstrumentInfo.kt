/*
 * Instrument details of one search hit, including its ISIN, asset class and type list. Its id is a
 * String, while the market id is an Int.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewMarketSearchInstrumentInfo(
    @JsonProperty("name") val name: String,
    @JsonProperty("shortName") val shortName: String,
    @JsonProperty("isin") val isin: String,
    @JsonProperty("assetClass") val assetClass: String,
    @JsonProperty("id") val id: String,
    @JsonProperty("type") val type: List<JsonNewMarketSearchType>
)
