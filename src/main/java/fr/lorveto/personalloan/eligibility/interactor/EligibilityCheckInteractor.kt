/*
 * Runs the check through EligibilityCheckService and maps its three-state answer to the presenter.
 * True shows eligible, false shows not eligible, and null, returned when the repository reports an
 * error, shows the error state.
 */
package fr.lorveto.personalloan.eligibility.interactor

import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityViewPresenter

class EligibilityCheckInteractor(
    private val presenter: EligibilityViewPresenter,
    private val delegate: EligibilityCheckService
){
    fun runEligibilityCheck(idLoanType: String) {
        delegate.evaluateEligibility(idLoanType)?.let {
            when (it) {
                true -> presenter.showEligible()
                false -> presenter.showNotEligible()
            }
        } ?:
            presenter.showError()
    }
}
