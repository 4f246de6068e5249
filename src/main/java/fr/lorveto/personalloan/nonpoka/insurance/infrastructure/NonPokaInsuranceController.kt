/*
 * Exposes the non-Poka insurance flow to the UI: proceed() passes straight through to the
 * interactor's execute(), and the same interactor is also handed to the InsuranceController base.
 */
package fr.lorveto.personalloan.nonpoka.insurance.infrastructure

import fr.lorveto.personalloan.nonpoka.insurance.interactor.NonPokaInsuranceInteractor
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceController

class NonPokaInsuranceController(interactorNonPoka: NonPokaInsuranceInteractor) : InsuranceController(interactorNonPoka) {

    private val insuranceInteractor = interactorNonPoka

    fun proceed() {
        insuranceInteractor.execute()
    }
}
