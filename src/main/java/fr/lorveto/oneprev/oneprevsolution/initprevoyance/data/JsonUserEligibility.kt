/*
 * Carries an eligibility answer parsed from JSON.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; eligibility is a non-nullable Boolean verdict, while the message and
 * code may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonUserEligibility(
    @JsonProperty("eligibility") val eligibility: Boolean,
    @JsonProperty("eligibilityMessage") val eligibilityMessage: String?,
    @JsonProperty("eligibilityCode") val eligibilityCode: String?
)
