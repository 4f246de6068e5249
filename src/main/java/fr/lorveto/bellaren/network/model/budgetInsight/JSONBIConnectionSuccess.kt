/*
 * Raw JSON form of a successful connection; the JSON key "fields" fills additionalFields, which is
 * null when that key is absent.
 */
package fr.lorveto.bellaren.network.model.budgetInsight

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightFields

/**
 * Extra keys in the response are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JSONBIConnectionSuccess(@JsonProperty("id") val id: Int,
                                   @JsonProperty("fields") val additionalFields: List<JsonBudgetInsightFields>?)
