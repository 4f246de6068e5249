/*
 * Starts the prepare step by passing the beneficiary id to updateComplementaryState on
 * ComplementaryDataInteractor and does nothing more.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

import fr.lorveto.beneficiaries.modification.interactor.ComplementaryDataInteractor

class PrepareInteractorForwarder(
    private val interactor: ComplementaryDataInteractor
) {

    fun prepareBeneficiary(beneficiaryId: String) {
        interactor.updateComplementaryState(beneficiaryId)
    }
}
