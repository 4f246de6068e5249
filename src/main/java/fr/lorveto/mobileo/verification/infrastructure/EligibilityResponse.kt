/*
 * Outcome of an eligibility fetch: either data, or Unavailable when the network call failed.
 */
package fr.lorveto.mobileo.verification.infrastructure

import fr.lorveto.mobileo.verification.domain.Eligibility

sealed class EligibilityResponse {
    data class Success(val eligibility: Eligibility) : EligibilityResponse()
    object Unavailable : EligibilityResponse()
}
