/*
 * Describes one field of a bank entry as read from JSON: its type and name, plus optional values,
 * regex and label, which default to null.
 */
package fr.lorveto.bellaren.network.model.dsp2budgetinsight

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only type and name have no default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBudgetInsightSpecificFields(
    @JsonProperty("type")
    val type: String,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("values")
    val values: List<JsonBudgetInsightSpecificSubBank>? = null,

    @JsonProperty("regex")
    val regex: String? = null,

    @JsonProperty("label")
    val label: String? = null,
)
