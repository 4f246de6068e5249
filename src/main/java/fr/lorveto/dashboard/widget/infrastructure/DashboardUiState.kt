/*
 * Dashboard screen state: Initial before widgets load, then the mapped widget list.
 */
package fr.lorveto.dashboard.widget.infrastructure

sealed interface DashboardUiState {
    object Initial : DashboardUiState
    data class DashboardSuccessState(val widgetList: List<DashboardWidget>) : DashboardUiState
}
