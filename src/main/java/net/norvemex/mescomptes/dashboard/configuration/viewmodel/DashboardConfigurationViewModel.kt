/*
 * Holds the dashboard configuration screen's state: enabled and disabled widget lists, plus
 * main-account details.
 */
package net.norvemex.mescomptes.dashboard.configuration.viewmodel

data class DashboardConfigurationViewModel(
    val shouldShowChangeAccount: Boolean,
    val enabledWidgets: List<WidgetConfigurationViewModel>,
    val disabledWidgets: List<WidgetConfigurationViewModel>,
    val haveAccount: Boolean,
    val mainAccount: String
)
