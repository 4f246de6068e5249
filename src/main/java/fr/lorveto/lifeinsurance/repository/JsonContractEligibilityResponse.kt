/*
 * Top-level JSON holding the operations list, each item parsed into a JsonOperationEligibility,
 * with undeclared keys ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonContractEligibilityResponse(
    @JsonProperty("operations") val operations: List<JsonOperationEligibility>
)
