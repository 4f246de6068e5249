/*
 * Display contract for the presenter: an error text or the enrolment prompt.
 */
package fr.lorveto.enrolboost.infrastructure

interface EnrolBoostCheckEligibilityView {
    fun showEligibilityError(message: String)
    fun showEnrolBoostPrompt()
}
