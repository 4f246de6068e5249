/*
 * Closed set of eligibility outcomes; only Error carries data, a string error code.
 */
package fr.lorveto.enrolboost.repository

sealed class EnrolBoostEligibilityResult {
    object Eligible: EnrolBoostEligibilityResult()
    object DigitalKeyEligible: EnrolBoostEligibilityResult()
    data class Error(val errorCode: String): EnrolBoostEligibilityResult()
    object PhoneNumberNotEligible : EnrolBoostEligibilityResult()
}
