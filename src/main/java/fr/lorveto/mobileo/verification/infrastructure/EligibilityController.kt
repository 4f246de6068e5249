package fr.lorveto.mobileo.verification.infrastructure

import fr.lorveto.mobileo.verification.interactors.VerificationInteractor

internal class EligibilityController(
        private val interactor: VerificationInteractor) {

    /**
     * Starting verification begins with the eligibility check.
     */
    fun startVerification() {
        interactor.checkEligibility()
    }

    /**
     * Stopping calls checkVerification on the interactor, not a cancel.
     */
    fun stopVerification() {
        interactor.checkVerification()
    }
}
