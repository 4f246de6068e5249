/*
 * Defines what the details screen must render: the header, rows, an empty message, a loading
 * indicator and errors, all pushed by the presenter.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface CashbackDetailsView {
    fun showHeader(header: CashbackDetailsPageViewModel)

    fun showTransactions(transactions: List<CashbackDetailsItem>)

    fun showEmptyMessage(emptyMessage: String)

    fun showLoading()

    fun hideLoading()

    fun showError(error: ErrorDisplayModel)
}
