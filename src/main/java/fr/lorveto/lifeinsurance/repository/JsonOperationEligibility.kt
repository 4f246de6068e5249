/*
 * Tells whether one operation type, given as a string under the JSON key "operation", is eligible.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOperationEligibility(
    @JsonProperty("operation")
    val operationType: String,

    @JsonProperty("eligibility")
    val eligibility: Boolean

)
