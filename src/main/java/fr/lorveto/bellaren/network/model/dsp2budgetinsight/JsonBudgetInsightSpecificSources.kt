/*
 * Holds one source of a bank entry from JSON: its priority, its name and the authentication
 * mechanism read from the auth_mechanism key.
 */
package fr.lorveto.bellaren.network.model.dsp2budgetinsight

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBudgetInsightSpecificSources(
    @JsonProperty("priority")
    val priority: Int,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("auth_mechanism")
    val authMechanism: String
)
