/*
 * Top-level search result, a list of assets extending BaseData. Jackson routes its parsing to
 * JsonNewMarketSearchDeserializer instead of mapping its fields.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.android.network.response.BaseData

@JsonDeserialize(using = JsonNewMarketSearchDeserializer::class)
@Keep
data class JsonNewMarketSearchData(
    @JsonProperty("data") val data: List<JsonNewMarketSearchAsset>
) : BaseData()
