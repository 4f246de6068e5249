/*
 * Top-level required-actions response, whose "data" object holds the contracts list.
 */
package fr.lorveto.demat.docsstmts.recent.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kept from code shrinking, and extra JSON fields are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRequiredActionsResponse(
        @JsonProperty("data")
        val data: JsonRequiredActionsContracts
)
