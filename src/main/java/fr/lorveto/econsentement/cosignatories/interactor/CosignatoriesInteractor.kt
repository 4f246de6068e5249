package fr.lorveto.econsentement.cosignatories.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Interactor capable to interact with network or reference data of cosignatories.
 *
 * @property repository CosignatoriesRepository
 * @property inMemory ConsentSelection
 * @property presenter CosignatoriesPresenter
 */
class CosignatoriesInteractor(
        private val repository: CosignatoriesRepository,
        private val inMemory: ConsentSelection,
        private val presenter: CosignatoriesPresenter){

    /**
     * Loads the cosignatories.
     *
     */
    fun loadCosignatories() {
        try {
            // The contract id comes from the in-memory consent selection, so it must be set before
            // loading.
            val cosignatories = repository.getCosignatories(inMemory.contractId)
            presenter.presentCosignatories(cosignatories)
        } catch (error: BnpNetworkException) {
            presenter.presentError(error)
        }
    }
}
