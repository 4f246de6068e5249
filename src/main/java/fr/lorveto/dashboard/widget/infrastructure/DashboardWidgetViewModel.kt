/*
 * Fetches budget account states from the use case, maps each through WidgetMapper and publishes
 * the result through a StateFlow that starts at Initial. Loading runs in viewModelScope on the
 * injected dispatcher, once at construction and again on each refresh call. Callers only read
 * state; mutableState stays private so only loadWidgets changes it.
 */
package fr.lorveto.dashboard.widget.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.dashboard.widget.domain.BudgetAccountsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardWidgetViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val widgetMapper: WidgetMapper,
    private val interactor: BudgetAccountsUseCase,
) : ViewModel() {
    private val mutableState = MutableStateFlow<DashboardUiState>(DashboardUiState.Initial)
    val state: StateFlow<DashboardUiState> = mutableState

    init {
        viewModelScope.launch(dispatcher) {
            loadWidgets()
        }
    }

    private fun loadWidgets() {
        // Fetching and mapping both run inside the launched coroutine, so resource and account
        // lookups in the mapper also happen on the injected dispatcher.
        val widgetList = interactor.fetchBudgetAccounts()
            .map(widgetMapper::toWidgetModel)
        mutableState.value = DashboardUiState.DashboardSuccessState(
            widgetList = widgetList,
        )
    }

    fun refresh() {
        viewModelScope.launch(dispatcher) {
            loadWidgets()
        }
    }
}
