/*
 * Declares getViewModel, a single accessor that returns the main account selector view model to
 * whoever implements it.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount.selector

import fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure.DashboardConfigurationMainAccountSelectorViewModel

interface MainAccountSelectorViewModelProvider {

    fun getViewModel(): DashboardConfigurationMainAccountSelectorViewModel

}
