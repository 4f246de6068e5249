/*
 * Outcome of getCurrentWidgets: the stored widget list, or a bare failure.
 */
package fr.lorveto.dashboard.widget.repository

sealed class WidgetLoadResult {
    object Failure: WidgetLoadResult()
    data class Success(val dashboardWidgetList: List<DashboardWidget>): WidgetLoadResult()
}
