/*
 * Holds one value and its label, the item type of the values list in a bank field description.
 */
package fr.lorveto.bellaren.network.model.dsp2budgetinsight

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBudgetInsightSpecificSubBank(
    @JsonProperty("value")
    val value: String,

    @JsonProperty("label")
    val label: String,
)
