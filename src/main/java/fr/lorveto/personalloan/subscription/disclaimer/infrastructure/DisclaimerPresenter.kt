/*
 * Turns an insurance code into a disclaimer view update: it either sets whether the disclaimer is
 * mandatory or skips straight to the next step.
 */
package fr.lorveto.personalloan.subscription.disclaimer.infrastructure

import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.DI
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.DIM
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.DIMC
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode.SA

class DisclaimerPresenter(private val view: DisclaimerView) {
    fun handleInsuranceCode(insuranceCode: InsuranceCode) {
        // DIMC makes the disclaimer mandatory, DIM and DI make it optional, and SA skips the
        // disclaimer entirely.
        when (insuranceCode) {
            DIMC -> view.setMandatory(true)
            DIM, DI -> view.setMandatory(false)
            SA -> onNoInsurance()
        }
    }

    fun onNoInsurance() {
        view.goToNextStep()
    }
}
