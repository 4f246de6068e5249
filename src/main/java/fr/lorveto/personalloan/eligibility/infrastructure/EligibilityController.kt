/*
 * Screen entry point that forwards the loan type id unchanged to the eligibility interactor.
 */
package fr.lorveto.personalloan.eligibility.infrastructure

import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckInteractor

class EligibilityController(
    private val interactor: EligibilityCheckInteractor
){

    fun checkEligibility(idLoanType: String) {
        interactor.runEligibilityCheck(idLoanType)
    }
}
