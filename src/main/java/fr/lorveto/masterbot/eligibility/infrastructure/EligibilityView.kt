/*
 * Screens the presenter switches between depending on the eligibility result.
 */
package fr.lorveto.masterbot.eligibility.infrastructure

interface EligibilityView {

    fun showEligibleScreen()

    fun showIneligibleScreen()

}
