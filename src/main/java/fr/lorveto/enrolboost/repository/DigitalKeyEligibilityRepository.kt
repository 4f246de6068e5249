/*
 * Supplies the digital key eligibility result that the interactor checks.
 */
package fr.lorveto.enrolboost.repository

interface DigitalKeyEligibilityRepository {
    fun fetchEligibility(): EnrolBoostEligibilityResult
}
