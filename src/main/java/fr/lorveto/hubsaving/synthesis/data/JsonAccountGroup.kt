/*
 * Top of the tree: a labelled group with a balance and its JsonCategory entries, skipping unknown
 * JSON keys.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only label and balance may be null; categories is a non-null list.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAccountGroup(
    @JsonProperty("label") val label: String?,
    @JsonProperty("balance") val balance: Double?,
    @JsonProperty("categories") val categories: List<JsonCategory>
)
