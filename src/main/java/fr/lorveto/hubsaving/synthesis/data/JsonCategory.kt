/*
 * Sits under JsonAccountGroup: a labelled category with a balance, a weight and its
 * JsonAssociation entries.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As at every level, unknown keys are skipped and only the child list is non-null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCategory(
    @JsonProperty("label") val label: String?,
    @JsonProperty("balance") val balance: Double?,
    @JsonProperty("weight") val weight: Double?,
    @JsonProperty("associations") val associations: List<JsonAssociation>
)
