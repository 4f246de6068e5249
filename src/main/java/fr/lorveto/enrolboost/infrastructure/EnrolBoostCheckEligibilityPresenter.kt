/*
 * Passes each request straight to the view it was built with. showEligibilityError hands its event
 * text to the view as the message.
 */
package fr.lorveto.enrolboost.infrastructure

class EnrolBoostCheckEligibilityPresenter(private val enrolBoostCheckEligibilityView: EnrolBoostCheckEligibilityView) {
    fun showEligibilityError(event: String) = enrolBoostCheckEligibilityView.showEligibilityError(event)
    fun showEnrolBoostPrompt() = enrolBoostCheckEligibilityView.showEnrolBoostPrompt()
}
