/*
 * Jackson model wrapping a non-nullable list of Eligibility entries, with unknown JSON fields
 * ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSignatureEligibilityResponse(
    @JsonProperty("eligibilities") val eligibilities: List<Eligibility>
)
