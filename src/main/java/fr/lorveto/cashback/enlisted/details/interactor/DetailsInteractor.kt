/*
 * Drives the cashback details screen by asking the statistics and transaction repositories for
 * data and telling the presenter what to render. showStatistics fills the header, and
 * showTransactions picks the one transaction list that matches the requested page. Each repository
 * returns a sealed result directly, and each case maps to a single presenter call.
 */
package fr.lorveto.cashback.enlisted.details.interactor

import fr.lorveto.cashback.core.cashbacks.domain.CashbackState
import fr.lorveto.cashback.core.cashbacks.repository.TransactionRepository
import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPresenter
import fr.lorveto.shared.exhaustive

class DetailsInteractor(
    private val transactionRepository: TransactionRepository,
    private val statisticsRepository: StatisticsRepository,
    private val presenter: CashbackDetailsPresenter
) {

    /**
     * Hides the loading indicator before fetching, then shows the header with the statistics, or
     * an error when the result is Empty.
     */
    fun showStatistics(detailsPage: CashbackDetailsPage) {
        presenter.hideLoading()
        val statistics = statisticsRepository.getStatistics(false)
        when (statistics) {
            is CashbackStatisticsResult.CashbackStatistics -> presenter.showHeader(detailsPage, statistics)
            CashbackStatisticsResult.Empty -> presenter.showError()
        }.exhaustive
    }

    /**
     * Placeholders go up before the fetch. On Empty the presenter is told to show loading rather
     * than receiving an empty list.
     */
    fun showTransactions(detailsPage: CashbackDetailsPage) {
        presenter.showLoadingPlaceholders()
        val state = transactionRepository.fetchTransactions(detailsPage)
        when (state) {
            is CashbackState.CashbackTransactions ->
                presenter.showTransactions(
                    detailsPage = detailsPage,
                    cashbackTransactionList =
                        when (detailsPage) {
                            // Each page maps to exactly one list of the fetched state; for
                            // example, VALIDATED shows only transactionValidatedList. Because this
                            // when is used as a value, a new CashbackDetailsPage value needs a
                            // branch here.
                            CashbackDetailsPage.PENDING -> state.transactionPendingList
                            CashbackDetailsPage.VALIDATED -> state.transactionValidatedList
                            CashbackDetailsPage.PAID -> state.transactionPaidList
                        }.exhaustive
                )
            CashbackState.Empty -> presenter.showLoading()
        }.exhaustive
    }
}
