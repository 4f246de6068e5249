/*
 * Turns eligibility outcomes into the matching screen call on the view.
 */
package fr.lorveto.masterbot.eligibility.infrastructure

class EligibilityPresenter(val view: EligibilityView) {

    fun presentEligible() = view.showEligibleScreen()

    fun presentIneligible() = view.showIneligibleScreen()

}
