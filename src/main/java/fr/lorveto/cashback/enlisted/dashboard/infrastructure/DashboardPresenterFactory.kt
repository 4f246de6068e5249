/*
 * Builds a DashboardPresenter whose view is a WeakDashboardView, so the screen is reached only
 * weakly.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure

class DashboardPresenterFactory {

    fun create(view: WeakDashboardView, transformer: StatisticsDisplayModelTransformer): DashboardPresenter {
        return DashboardPresenter(view, transformer)
    }
}
