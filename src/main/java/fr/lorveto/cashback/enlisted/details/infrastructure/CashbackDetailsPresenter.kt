/*
 * Turns interactor results into calls on CashbackDetailsView, handing header and row formatting to
 * the two transformers and supplying the empty-list and error strings from resources. Loading
 * state is driven separately through showLoading, hideLoading and the placeholder rows. The
 * presenter keeps no state, so callers decide the order of these calls.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.cashbacks.domain.CashbackTransactionItem
import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.shared.error.ErrorDisplayModel

class CashbackDetailsPresenter(private val resources: Resources, private val headerTransformer: CashbackDetailsHeaderTransformer,
        private val transactionsTransformer: CashbackTransactionsTransformer, private val view: CashbackDetailsView) {

    fun showHeader(detailsPage: CashbackDetailsPage, cashbackStatistics: CashbackStatisticsResult.CashbackStatistics) {
        view.showHeader(headerTransformer.buildHeader(detailsPage, cashbackStatistics))
    }

    fun showTransactions(detailsPage: CashbackDetailsPage, cashbackTransactionList: List<CashbackTransactionItem>) {
        // An empty list shows a page-specific message instead of an empty set of rows, and the
        // transformer is only called for non-empty input.
        if (cashbackTransactionList.isEmpty()) {
            val emptyResource = when (detailsPage) {
                CashbackDetailsPage.PENDING -> resources.getString(AppStrings.details_pending_empty_message)
                CashbackDetailsPage.VALIDATED -> resources.getString(AppStrings.details_validated_empty_message)
                CashbackDetailsPage.PAID -> resources.getString(AppStrings.details_paid_empty_message)
            }
            view.showEmptyMessage(emptyResource)
        } else {
            view.showTransactions(transactionsTransformer.mapTransactions(cashbackTransactionList))
        }
    }

    fun showLoading() {
        view.showLoading()
    }

    fun showError() {
        view.showError(ErrorDisplayModel(resources.getString(AppStrings.cashback_error_message)))
    }

    fun hideLoading() {
        view.hideLoading()
    }

    fun showLoadingPlaceholders() {
        val loadingItems = mutableListOf<CashbackDetailsItem>()
        // The range 0..9 is inclusive, so ten identical LoadingItem rows go through the same
        // showTransactions call that real rows use.
        for (i in 0..9) {
            loadingItems.add(CashbackDetailsItem.LoadingItem)
        }
        view.showTransactions(loadingItems)
    }
}
