/*
 * Exposes refresh as a stateless entry point that delegates to the interactor's feature-flag
 * dispatch.
 */
package fr.lorveto.transfer.history.permanent.infrastructure

import fr.lorveto.transfer.history.permanent.interactor.PermanentTransferHistoryInteractor

class PermanentHistoryInteractorAdapter(
    private val interactor: PermanentTransferHistoryInteractor
) {
    fun refresh() {
        interactor.dispatchByFeatureFlag()
    }
}
