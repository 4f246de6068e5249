/*
 * Connects the stored widget selection to the configuration screen. Selected widgets come from the
 * repository, and available ones are the common list minus those already selected. Saving maps
 * screen items back to DashboardWidget values before storing them.
 */
package fr.lorveto.dashboard.widget.configuration.domain

import fr.lorveto.dashboard.widget.domain.BudgetAccountState
import fr.lorveto.dashboard.widget.repository.DashboardWidget
import fr.lorveto.dashboard.widget.repository.DashboardWidgetRepository
import fr.lorveto.dashboard.widget.repository.WidgetLoadResult

class WidgetConfigurationInteractor(
    private val repository: DashboardWidgetRepository,
    private val commonWidgetInteractor: CommonWidgetInteractor
) {
    fun getAvailableWidgetData(): List<BudgetAccountState> {
        val widgets = commonWidgetInteractor.getAvailableWidgets()
        // getSelectedWidgets runs inside the lambda, so the repository is read once per available
        // widget, and matching relies on equals.
        val filteredWidget = widgets.filter { widget ->
            !getSelectedWidgets().contains(widget)
        }
        return commonWidgetInteractor.toWidgetDataList(filteredWidget)
    }

    fun getSelectedWidgetData(): List<BudgetAccountState> {
        return commonWidgetInteractor.toWidgetDataList(getSelectedWidgets())
    }

    fun getSelectedWidgets(): List<DashboardWidget> =
        when (val loadResult = repository.getCurrentWidgets()) {
            // A failed load counts as no selection, so every available widget is offered.
            WidgetLoadResult.Failure -> emptyList()
            is WidgetLoadResult.Success -> loadResult.dashboardWidgetList
        }

    fun saveSelectedWidgets(widgetDataList: List<BudgetAccountState>) {
        // Reverses toWidgetDataList's mapping, so a saved list reloads to the same items. The
        // isMainAccount flag decides between the main-account widget and an account-specific one.
        val selectedWidget = widgetDataList.map { widgetData ->
            when (widgetData) {
                is BudgetAccountState.AccountWidgetData -> {
                    if (widgetData.isMainAccount) {
                        DashboardWidget.BudgetMainAccount
                    } else {
                        DashboardWidget.BudgetAccount(widgetData.accountId)
                    }
                }
                BudgetAccountState.SavingsWidgetData -> DashboardWidget.CarbonFootprint
                BudgetAccountState.CashbackWidgetData -> DashboardWidget.Cashback
                BudgetAccountState.LoanWidgetData -> DashboardWidget.Savings
                BudgetAccountState.PlaceholderWidgetData -> DashboardWidget.Summary
            }
        }
        repository.saveWidgets(selectedWidget)
    }
}
