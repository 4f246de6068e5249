/*
 * Decides eligibility through the delegate and tells the presenter which of the two screens to
 * show.
 */
package fr.lorveto.masterbot.eligibility.interactor

import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityPresenter

class EligibilityInteractor(
        val presenter: EligibilityPresenter,
        val eligibilityInteractorDelegate: EligibilityInteractorDelegate
) {

    /**
     * Only isProEnabled is consulted; isProAvailable and isProBlocked play no part here.
     */
    fun checkEligibility() {
        if (eligibilityInteractorDelegate.isProEnabled()) {
            presenter.presentEligible()
        } else {
            presenter.presentIneligible()
        }
    }
}
