package fr.lorveto.demat.docsstmts.recent.requiredactions.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data Transfer Object of returned JSON for contract required actions.
 * Parsed with Jackson library.
 *
 * @constructor builds a new [JsonRequiredActionsContracts].
 * @property listRequiredActions required actions for each contract.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRequiredActionsContracts(
    @JsonProperty("contracts")
    val listRequiredActions: List<JsonRequiredActionsContract>,
)
