/*
 * Fetches a contract's cosignatories and hands the list, which may be empty, to the presenter, or
 * passes the network error if the fetch fails.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

class CosignatoriesListInteractor(
    private val repository: CosignatoriesRepository,
    private val presenter: CosignatoriesPresenter
) {

    fun listCosignatories(contractId: String) {
        try {
            val list = repository.getCosignatories(contractId)
            presenter.showCosignatories(list)
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }
}
