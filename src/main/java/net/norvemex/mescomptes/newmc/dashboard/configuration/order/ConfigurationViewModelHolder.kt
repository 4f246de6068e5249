/*
 * Declares one view-model property, letting callers reach the shared
 * DashboardWidgetListConfigurationViewModel through any implementing holder.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.order

import fr.lorveto.dashboard.widget.configuration.infrastructure.DashboardWidgetListConfigurationViewModel

interface ConfigurationViewModelHolder {
    val viewModel: DashboardWidgetListConfigurationViewModel
}
