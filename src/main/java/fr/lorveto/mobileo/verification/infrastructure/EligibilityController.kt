/*
 * Relays user actions to the verification interactor, adding no logic: startVerification triggers
 * the eligibility check and checkVerification the verification fetch.
 */
package fr.lorveto.mobileo.verification.infrastructure

import fr.lorveto.mobileo.verification.interactors.VerificationInteractor

internal class EligibilityController(
        private val interactor: VerificationInteractor) {

    fun startVerification() {
        interactor.checkEligibility()
    }

    /**
     * Fetches the identity to verify.
     */
    fun checkVerification() {
        interactor.checkVerification()
    }
}
