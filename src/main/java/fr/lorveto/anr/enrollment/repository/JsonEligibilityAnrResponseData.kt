/*
 * Middle layer of the first eligibility reply; the JSON key recupererEligibiliteMail maps onto
 * content, which is nullable, so callers must handle its absence.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibilityAnrResponseData (
    @param:JsonProperty("recupererEligibiliteMail") val content: JsonEligibilityAnrResponseContent?
)
