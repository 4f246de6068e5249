/*
 * Contract for obtaining eligibility, as either a Success or Unavailable.
 */
package fr.lorveto.mobileo.verification.infrastructure

interface EligibilityRepository {
    fun fetchEligibility(): EligibilityResponse
}
