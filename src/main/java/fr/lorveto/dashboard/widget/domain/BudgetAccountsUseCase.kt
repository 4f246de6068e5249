/*
 * Returns the dashboard widgets as BudgetAccountState data, read from the repository or, when
 * loading fails, taken from the interactor's defaults and saved.
 */
package fr.lorveto.dashboard.widget.domain

import fr.lorveto.dashboard.widget.configuration.domain.CommonWidgetInteractor
import fr.lorveto.dashboard.widget.repository.DashboardWidgetRepository
import fr.lorveto.dashboard.widget.repository.WidgetLoadResult

/**
 * UseCase for all BnpBudget features
 */
class BudgetAccountsUseCase(
    private val repository: DashboardWidgetRepository,
    private val commonWidgetInteractor: CommonWidgetInteractor,
) {

    fun fetchBudgetAccounts() : List<BudgetAccountState> {
        // On Failure the default list is saved before it is used, so the repository holds widgets
        // afterwards.
        val widgets = when(val result = repository.getCurrentWidgets()) {

            // TODO: Emit error
            WidgetLoadResult.Failure -> commonWidgetInteractor.getDefaultWidgets().also { widgetList ->
                repository.saveWidgets(widgetList)
            }

            is WidgetLoadResult.Success -> result.dashboardWidgetList
        }

        // The interactor turns each widget into its BudgetAccountState.
        return commonWidgetInteractor.toWidgetDataList(dashboardWidgetList = widgets)
    }
}
