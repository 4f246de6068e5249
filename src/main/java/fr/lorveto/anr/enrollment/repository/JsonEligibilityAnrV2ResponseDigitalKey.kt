/*
 * Digital-key channel entry of the second reply: eligibility is required, while activeDevice and
 * mobileActive are nullable and default to null.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The eligible key lands in isEligible; unlisted keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibilityAnrV2ResponseDigitalKey(
    @param:JsonProperty("eligible") val isEligible: Boolean,
    @param:JsonProperty("activeDevice") val activeDevice: String? = null,
    @param:JsonProperty("mobileActive") val mobileActive: Boolean? = null
)
