/*
 * Display contract the presenter drives: the configuration data, network error display and a save
 * failure notice.
 */
package net.norvemex.mescomptes.dashboard.configuration

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.DashboardConfigurationViewModel

interface DashboardConfigurationView {
    fun showConfiguration(viewModel: DashboardConfigurationViewModel)
    fun showError(displayError: ErrorDisplayModel)
    fun showUpdateError()
}
