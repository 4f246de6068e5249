/*
 * Holds one bank entry as Jackson reads it from JSON: its id and name, the field descriptions it
 * lists and an optional list of sources.
 */
package fr.lorveto.bellaren.network.model.dsp2budgetinsight

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped; sources is nullable, while fields is declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBudgetInsightSpecificBank(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("fields")
    val fields: List<JsonBudgetInsightSpecificFields>,

    @JsonProperty("sources")
    val sources: List<JsonBudgetInsightSpecificSources>?
)
