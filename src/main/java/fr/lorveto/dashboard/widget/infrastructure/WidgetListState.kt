/*
 * A widget list screen is loading, failed, or loaded with enabled and disabled widgets plus a flag
 * for showing each section.
 */
package fr.lorveto.dashboard.widget.infrastructure

interface WidgetListState {
    data class Success(
        val enabledWidgetList: List<DashboardWidget>,
        val disabledWidgetList: List<DashboardWidget>,
        val shouldShowEnabledSection: Boolean,
        val shouldShowDisabledSection: Boolean,
    ) : WidgetListState

    object Loading : WidgetListState

    object Error : WidgetListState
}
