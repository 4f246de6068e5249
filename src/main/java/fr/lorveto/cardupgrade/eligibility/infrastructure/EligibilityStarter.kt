/*
 * Starts the eligibility check by delegating to EligibilityCheckInteractor.
 */
package fr.lorveto.cardupgrade.eligibility.infrastructure

import fr.lorveto.cardupgrade.eligibility.interactor.EligibilityCheckInteractor

class EligibilityStarter(private val interactor: EligibilityCheckInteractor) {
    fun startEligibilityCheck() {
        interactor.checkEligibility()
    }
}
