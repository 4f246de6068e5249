/*
 * Describes a source by its priority, its name and its auth_mechanism string; unknown JSON keys
 * are ignored, so only these three are read.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightSources(
        @JsonProperty("priority")
        val priority: Int,

        @JsonProperty("name")
        val name: String,

        @JsonProperty("auth_mechanism")
        val authMechanism: String
)
