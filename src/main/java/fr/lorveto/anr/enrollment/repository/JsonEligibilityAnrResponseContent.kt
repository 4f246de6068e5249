/*
 * Innermost node of the first eligibility reply, holding only the boolean flag read from the
 * isEligible key.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibilityAnrResponseContent (
    @param:JsonProperty("isEligible") val isEligible: Boolean,
)
