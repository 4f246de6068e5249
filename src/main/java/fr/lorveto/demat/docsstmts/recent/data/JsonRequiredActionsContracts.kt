/*
 * Jackson wrapper that maps the JSON "contracts" array to listRequiredActions.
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
data class JsonRequiredActionsContracts (
        @JsonProperty("contracts")
        val listRequiredActions: List<JsonRequiredActionsContract>
)
