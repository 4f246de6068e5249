/*
 * Jackson model for the phone number (SMS code) block. The JSON "active" field maps to isEnabled,
 * and unknown fields are ignored.
 */
package fr.lorveto.enrolboost.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEnrolBoostPhoneNumberEligibilityResponseData(
    @JsonProperty("active")
    val isEnabled: Boolean
)
