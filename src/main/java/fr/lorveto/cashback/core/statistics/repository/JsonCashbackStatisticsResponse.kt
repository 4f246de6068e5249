/*
 * Top-level response envelope: the statistics payload sits under the cashbackStatistics key, and
 * any other keys are ignored.
 */
package fr.lorveto.cashback.core.statistics.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackStatisticsResponse(
    @JsonProperty("cashbackStatistics")
    val cashbackStatistics: JsonCashbackStatisticsDataResponse
)
