/*
 * Jackson binds a convention's four JSON string fields into this holder, nested as conventionData
 * in the subscription response; none is nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.eprivate

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonConventionData(
    @JsonProperty("conventionId") val conventionId: String,
    @JsonProperty("productId") val productId: String,
    @JsonProperty("conventionWording") val conventionWording: String,
    @JsonProperty("lifeCycleAssessment") val lifeCycleAssessment: String
)
