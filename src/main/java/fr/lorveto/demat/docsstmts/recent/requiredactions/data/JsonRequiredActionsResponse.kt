package fr.lorveto.demat.docsstmts.recent.requiredactions.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data Transfer Object of returned JSON for required actions.
 * Parsed with Jackson library.
 *
 * @constructor builds a new [JsonRequiredActionsResponse].
 * @property data contract required actions summary.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRequiredActionsResponse(
    @JsonProperty("data")
    val data: JsonRequiredActionsContracts,
)
