/*
 * Reads the insurance code stored in the loan state and passes it to DisclaimerPresenter.
 */
package fr.lorveto.personalloan.subscription.disclaimer.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerPresenter

class DisclaimerInteractor(
    private val inMemory: LoanState,
    private val presenter: DisclaimerPresenter
) {
    fun execute() {
        // handleInsuranceCode returns Unit, never null, so the elvis branch runs only when no
        // insurance code is stored.
        inMemory.insuranceCode?.let { presenter.handleInsuranceCode(it) }
                ?: presenter.onNoInsurance()
    }
}
