/*
 * Triggers a history load by delegating to the interactor and holds no state of its own.
 */
package fr.lorveto.transfer.history.transferhistory.infrastructure

import fr.lorveto.transfer.history.transferhistory.interactor.TransferHistoryInteractor

class TransferHistoryController(val interactor: TransferHistoryInteractor) {

    fun loadTransfers() {
        interactor.fetchTransferHistory()
    }
}
