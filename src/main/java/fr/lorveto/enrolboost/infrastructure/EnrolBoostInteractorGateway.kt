/*
 * Starts the eligibility check by calling the interactor, and returns nothing.
 */
package fr.lorveto.enrolboost.infrastructure

import fr.lorveto.enrolboost.interactor.EnrolBoostInteractor

class EnrolBoostInteractorGateway(
    private val interactor: EnrolBoostInteractor
) {
    fun checkEligibility() {
        interactor.enrolBoostIfEligible()
    }
}
