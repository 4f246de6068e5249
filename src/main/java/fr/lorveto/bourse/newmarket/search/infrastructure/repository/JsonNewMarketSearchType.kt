/*
 * Jackson model of an id and name pair read from the search JSON, with any other fields ignored.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewMarketSearchType(
        @JsonProperty("id")
        val id: Int,
        @JsonProperty("name")
        val name: String)
