/*
 * Jackson model for the cusip, valor and wkn codes read from the search JSON, each of which may be
 * null.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewMarketSearchNsinDetails(
        @JsonProperty("cusip")
        val cusip: String?,
        @JsonProperty("valor")
        val valor: String?,
        @JsonProperty("wkn")
        val wkn: String?)
