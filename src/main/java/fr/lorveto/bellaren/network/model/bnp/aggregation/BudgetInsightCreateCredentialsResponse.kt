/*
 * Reads the "id_token" string from a credentials response and ignores any other keys.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BudgetInsightCreateCredentialsResponse(
    @JsonProperty("id_token")
    val idToken: String
)
