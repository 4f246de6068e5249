/*
 * Starts an eligibility check by passing start() straight to the interactor, with no state of its
 * own.
 */
package fr.lorveto.anr.enrollment.infrastructure.check

import fr.lorveto.anr.enrollment.interactor.check.EligibilityCheckInteractor

class CheckController(internal val interactor: EligibilityCheckInteractor) {

    fun start() {
        interactor.checkEligibility()
    }

}
