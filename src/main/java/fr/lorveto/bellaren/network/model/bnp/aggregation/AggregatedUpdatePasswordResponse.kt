/*
 * Jackson model that reads optional code and last_update strings, either of which may be null.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AggregatedUpdatePasswordResponse(
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("last_update")
    val lastUpdate: String?
)
