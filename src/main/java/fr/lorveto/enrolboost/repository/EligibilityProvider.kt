/*
 * Defines a single operation that returns the phone-number eligibility result.
 */
package fr.lorveto.enrolboost.repository

interface EligibilityProvider {
    fun getPhoneNumberEligibility(): EnrolBoostEligibilityResult
}
