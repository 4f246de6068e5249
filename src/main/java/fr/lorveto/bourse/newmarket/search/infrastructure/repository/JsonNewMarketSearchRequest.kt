/*
 * Body of the search POST, which the data source serializes to JSON; the repository always fills
 * it with a 500-item limit and the active-only filter set.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewMarketSearchRequest(
        val searchValue: String,
        val assetClasses: List<String>,
        val paginationLimit: Int,
        val onlyActive: Boolean)
