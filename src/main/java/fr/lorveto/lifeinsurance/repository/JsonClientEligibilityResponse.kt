/*
 * Eligibility response holding the client operations listed under "operations"; the list is
 * non-null and unknown keys are ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientEligibilityResponse(
    @JsonProperty("operations")
    val operations: List<JsonClientOperation>
)
