/*
 * Jackson-mapped convention record carrying its id, product id, wording and lifeCycleAssessment,
 * all as strings.
 */
package fr.lorveto.shared.android.network.response.eprivate

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No ignoreUnknown setting is declared here, so how extra keys are handled rests on the mapper's
 * configuration.
 */
data class JsonConventionData(
    @JsonProperty("conventionId") val conventionId: String,
    @JsonProperty("productId") val productId: String,
    @JsonProperty("conventionWording") val conventionWording: String,
    @JsonProperty("lifeCycleAssessment") val lifeCycleAssessment: String,
)
