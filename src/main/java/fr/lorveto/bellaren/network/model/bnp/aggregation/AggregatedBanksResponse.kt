/*
 * Jackson target that reads a banks array into JsonBudgetInsightBank items.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AggregatedBanksResponse(
    @JsonProperty("banks")
    val banks: List<JsonBudgetInsightBank>
)
