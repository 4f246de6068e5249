/*
 * Forwards each eligibility outcome to the wrapped view one-to-one, with no logic.
 */
package fr.lorveto.personalloan.eligibility.infrastructure

class EligibilityViewPresenter(private val view: EligibilityView) {

    fun showError() = view.showError()

    fun showEligible() = view.showEligible()

    fun showNotEligible() = view.showNotEligible()
}
