/*
 * Passes interactor outcomes to the view. Statistics go through the transformer into a display
 * model first, and errors become a plain showError call.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure

import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult

class DashboardPresenter(private val view: DashboardView,
                         private val transformer: StatisticsDisplayModelTransformer) {
    fun presentStatistics(response: CashbackStatisticsResult.CashbackStatistics) = view.showStatistics(transformer.toDisplayModel(response))

    fun presentError() = view.showError()
}
