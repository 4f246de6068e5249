/*
 * Jackson model for the digital key block. The JSON "active" field maps to isEnabled, and unknown
 * fields are ignored.
 */
package fr.lorveto.enrolboost.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEnrolBoostDigitalKeyEligibilityResponseData
    (
    @JsonProperty("active")
    val isEnabled: Boolean
)
