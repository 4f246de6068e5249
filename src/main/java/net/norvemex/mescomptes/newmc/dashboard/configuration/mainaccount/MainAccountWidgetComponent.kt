/*
 * Exposes the main-account dashboard view model to the screen that builds this component.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount

import fr.lorveto.dashboard.widget.configuration.mainaccount.infrastructure.DashboardConfigurationMainAccountViewModel

interface MainAccountWidgetComponent {

    val viewModel: DashboardConfigurationMainAccountViewModel
}
