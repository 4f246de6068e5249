/*
 * The presenter calls exactly one of these per interactor run.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure

interface DashboardView {

    fun showStatistics(displayModel: CashbackWidgetStatisticsDisplayModel)

    fun showError()
}
