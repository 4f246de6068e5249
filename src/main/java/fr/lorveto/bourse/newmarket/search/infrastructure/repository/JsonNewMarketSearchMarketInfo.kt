/*
 * Market of one search hit: a numeric id and a name, both required since neither parameter is
 * nullable.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewMarketSearchMarketInfo(
    @JsonProperty("id") val id: Int,
    @JsonProperty("name") val name: String
)
