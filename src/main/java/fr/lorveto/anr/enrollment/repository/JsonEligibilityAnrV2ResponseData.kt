/*
 * Wraps the per-channel eligibility object, read from the plural JSON key eligibilities into the
 * singular, nullable eligibility property.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibilityAnrV2ResponseData(
    @param:JsonProperty("eligibilities") val eligibility: JsonEligibilityAnrV2ResponseEligibility?
)
