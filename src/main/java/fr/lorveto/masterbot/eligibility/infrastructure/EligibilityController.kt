/*
 * Entry point that forwards an eligibility request straight to the interactor.
 */
package fr.lorveto.masterbot.eligibility.infrastructure

import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractor

class EligibilityController(val interactor: EligibilityInteractor) {

    /**
     * No checks here; the screen shown is decided downstream.
     */
    fun requestEligibility() {
        interactor.checkEligibility()
    }
}
