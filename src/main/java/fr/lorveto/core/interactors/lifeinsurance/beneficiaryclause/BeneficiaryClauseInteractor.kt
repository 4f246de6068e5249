/*
 * Fetches a beneficiary clause by id and hands either its text or the network exception to the
 * presenter, so that exception never reaches the caller.
 */
package fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause

import fr.lorveto.shared.network.exception.BnpNetworkException

class BeneficiaryClauseInteractor(
    val presenter: BeneficiaryClausePresenter,
    val repository: BeneficiaryClauseRepository) {

    fun showBeneficiaryClause(id: String) {
        try{
            val clause = repository.getClause(id)
            presenter.showClause(clause)
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }
}
