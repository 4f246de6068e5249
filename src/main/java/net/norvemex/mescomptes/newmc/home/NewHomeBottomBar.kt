/*
 * Draws the design-system bottom navigation with five tabs: dashboard, payments, discover, contact
 * and profile. Each item has an enabled icon, a disabled icon, its top-level route and a label
 * read from the given resources. When a tab is tapped, its own callback writes a route into the
 * caller-owned selectedRoute state. The component-level onClick then navigates navController to
 * that item's top-level route.
 */
package net.norvemex.mescomptes.newmc.home

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.navigation.BottomNavigationComponent
import fr.lorveto.designsystem.components.bars.navigation.BottomNavigationComponentItem
import net.norvemex.mescomptes.R

/**
 * For discover and contact, selectedRoute gets the same string as the tab's route. For dashboard,
 * payments and profile, it gets the "home" child instead. For example, the dashboard tab stores
 * "dashboard/home" while navigation goes to "dashboard". The labels are read with getString each
 * time this function recomposes.
 */
@Composable
fun NewHomeBottomBar(navController: NavHostController, selectedRoute: MutableState<String>, resources: Resources) {
    // Navigation goes to the item's top-level route through onClick, not to the route
    // stored in selectedRoute. Every onClick returns true; the item order here is the order shown
    // in the bar.
    BottomNavigationComponent(
        modifier = Modifier,
        items = listOf(
            BottomNavigationComponentItem(R.drawable.ic_tabbar_dashboard_enabled,
                R.drawable.ic_tabbar_dashboard_disabled,
                AppRoute.DashboardRoute.route,
                resources.getString(R.string.bottom_navigation_item_dashboard), onClick = {
                    selectedRoute.value = AppRoute.DashboardRoute.DashboardHomeRoute.route
                    true
                }
            ),
            BottomNavigationComponentItem(R.drawable.ic_tabbar_payments_enabled,
                R.drawable.ic_tabbar_payments_disabled,
                AppRoute.PaymentsRoute.route,
                resources.getString(R.string.bottom_navigation_item_payments), onClick = {
                    selectedRoute.value = AppRoute.PaymentsRoute.PaymentsHomeRoute.route
                    true }
            ),
            BottomNavigationComponentItem(R.drawable.ic_tabbar_discover_enabled,
                R.drawable.ic_tabbar_discover_disabled,
                AppRoute.DiscoverRoute.route,
                resources.getString(R.string.bottom_navigation_item_discover), onClick = {
                    selectedRoute.value = AppRoute.DiscoverRoute.route
                    true }
            ),
			BottomNavigationComponentItem(R.drawable.ic_tabbar_contact_enabled,
                R.drawable.ic_tabbar_contact_disabled,
                AppRoute.ContactRoute.route,
                resources.getString(R.string.bottom_navigation_item_contact), onClick = {
                    selectedRoute.value = AppRoute.ContactRoute.route
                    true }
            ),
            BottomNavigationComponentItem(R.drawable.ic_tabbar_profile_enabled,
                R.drawable.ic_tabbar_profile_disabled,
                AppRoute.ProfileRoute.route,
                resources.getString(R.string.bottom_navigation_item_profile), onClick = {
                    selectedRoute.value = AppRoute.ProfileRoute.ProfileHomeRoute.route
                    true }
            )
        ),
        navController = navController,
        onClick = { item -> navController.navigate(item.route) },
    )
}
