package net.norvemex.mescomptes.home

import android.os.Bundle
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel

/**
 * Class to handle navigation from Dashboard
 */
interface DashboardNavigator {

    /**
     * Open a route
     *
     * @param route
     */
    fun openRoute(route: String)

    /**
     * Open an item
     *
     * @param dashboardItem
     * @param bundle
     */
    fun handleItemClick(dashboardItem: CommonDrawerMenuItemDisplayModel, bundle: Bundle?): Boolean

}
