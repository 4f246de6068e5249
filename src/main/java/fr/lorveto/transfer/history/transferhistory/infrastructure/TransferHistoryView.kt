/*
 * Adds a callback for showing built transfer items to the base view.
 */
package fr.lorveto.transfer.history.transferhistory.infrastructure

interface TransferHistoryView : TransferHistoryBaseView {
    fun showTransfers(transfers: List<TransferViewModel>)
}
