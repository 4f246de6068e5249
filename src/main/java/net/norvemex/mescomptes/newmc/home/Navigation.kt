/*
 * Builds the app's navigation graph inside a Compose NavHost: dashboard, payments and profile
 * destinations are grouped into nested graphs, while discover and contact sit at the top level.
 * Each destination, when composed, usually writes its route's bottom-bar flag into the
 * shouldShowBottomBar state owned by the caller, then shows its screen. The same navController
 * goes to each screen that takes one, so those screens can move between routes. Route strings and
 * flags come from AppRoute, and screens that need an account id read it from the back-stack
 * entry's arguments.
 */
package net.norvemex.mescomptes.newmc.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.newmc.contact.ContactScreen
import net.norvemex.mescomptes.newmc.cards.CardsScreen
import net.norvemex.mescomptes.newmc.dashboard.DashboardScreen
import net.norvemex.mescomptes.newmc.dashboard.configuration.DashboardConfigurationScreen
import net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount.selector.DashboardConfigurationMainAccountSelectorScreen
import net.norvemex.mescomptes.newmc.hubdiscover.DiscoverScreen
import net.norvemex.mescomptes.newmc.hubsaving.screens.SavingHubScreenContainer
import net.norvemex.mescomptes.newmc.payment.CheckScreen
import net.norvemex.mescomptes.newmc.payment.PaymentScreen
import net.norvemex.mescomptes.newmc.profile.ProfileScreen
import net.norvemex.mescomptes.newmc.profile.parameters.ParametersScreen
import net.norvemex.mescomptes.newmc.rop.RopScreen
import net.norvemex.mescomptes.newmc.rop.future.RopFutureScreen
import net.norvemex.mescomptes.newmc.sharerib.ShareRibRedirectionScreen
import net.norvemex.mescomptes.newmc.udc.UdcScreen

/**
 * The caller owns navController and shouldShowBottomBar, and this function only writes the flag,
 * so whatever draws the bottom bar must read the same MutableState. setStatusBarColor is handed to
 * every screen so each one sets its own status bar.
 */
@Composable
fun Navigation(
    featureFlipper: FeatureFlipper,
    navController: NavHostController,
    paddingValues: PaddingValues,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
    shouldShowBottomBar: MutableState<Boolean>
) {
    // The start destination is the dashboard graph's route, and that graph in turn starts at its
    // home route, so the app opens on the dashboard home screen.
    NavHost(
        navController = navController,
        startDestination = AppRoute.DashboardRoute.route
    ) {
        // Navigating to this nested graph's route lands on its startDestination, DashboardHome,
        // not on whichever composable is declared first.
        navigation(
            startDestination = AppRoute.DashboardRoute.DashboardHomeRoute.route,
            route = AppRoute.DashboardRoute.route
        ) {
            composable(route = AppRoute.DashboardRoute.DashboardHomeRoute.route) {
                // The flag is written each time this destination composes, so the bar state
                // follows whichever destination composed last.
                shouldShowBottomBar.value = AppRoute.DashboardRoute.DashboardHomeRoute.shouldShowBottomBar
                /*********
                DASH BOARD NAVIGATION
                 * *******/
                DashboardScreen(featureFlipper, navController, paddingValues, setStatusBarColor)
            }
            composable(route = AppRoute.DashboardRoute.ConfigurationRoute.route) {
                shouldShowBottomBar.value = AppRoute.DashboardRoute.ConfigurationRoute.shouldShowBottomBar
                DashboardConfigurationScreen(navController, setStatusBarColor)
            }
            composable(route = AppRoute.DashboardRoute.MainAccountRoute.route) {
                shouldShowBottomBar.value = AppRoute.DashboardRoute.MainAccountRoute.shouldShowBottomBar
                DashboardConfigurationMainAccountSelectorScreen(navController, setStatusBarColor)
            }
            composable(route = AppRoute.DashboardRoute.RopRoute.route) { backStackEntry ->
                shouldShowBottomBar.value = AppRoute.DashboardRoute.RopRoute.shouldShowBottomBar
                // If the accountId argument is missing or there is no arguments bundle at all,
                // this yields an empty string instead of null, so RopScreen always receives a
                // String.
                val accountId: String = backStackEntry.arguments?.getString("accountId").orEmpty()
                RopScreen(
                    navController,
                    setStatusBarColor,
                    accountId,
                    {
                        // Passed to RopScreen as a callback: it pushes the RopFuture route onto
                        // the back stack, using the path resolvePath builds from that route and
                        // the same accountId.
                        navController.navigate(
                            AppRoute.resolvePath(
                                AppRoute.DashboardRoute.RopFutureRoute,
                                mapOf("accountId" to accountId)
                            )
                        )
                    }
                )
            }

            // Takes its bottom-bar flag from RopRoute and reads accountId the same way as the Rop
            // destination, so an empty id reaches RopFutureScreen unchanged.
            composable(route = AppRoute.DashboardRoute.RopFutureRoute.route) { backStackEntry ->
                shouldShowBottomBar.value = AppRoute.DashboardRoute.RopRoute.shouldShowBottomBar
                val accountId: String = backStackEntry.arguments?.getString("accountId").orEmpty()
                RopFutureScreen(
                    navController,
                    setStatusBarColor,
                    accountId
                )
            }
            composable(route = AppRoute.DashboardRoute.UdcRoute.route) {
                shouldShowBottomBar.value = AppRoute.DashboardRoute.UdcRoute.shouldShowBottomBar
                UdcScreen(navController, setStatusBarColor)
            }
            // There is no bottom-bar write here, so the bar keeps the value left by the previously
            // composed destination.
            composable(route = AppRoute.DashboardRoute.SavingRoute.route) {
                SavingHubScreenContainer(navController, setStatusBarColor)
            }
        }

        // PaymentsHome is the start destination even though the Cards destination is declared
        // first, because the start is chosen by startDestination, not by declaration order.
        navigation(
            startDestination = AppRoute.PaymentsRoute.PaymentsHomeRoute.route,
            route = AppRoute.PaymentsRoute.route
        ) {
            composable(route = AppRoute.PaymentsRoute.PaymentsCardsRoute.route) {
                shouldShowBottomBar.value = AppRoute.PaymentsRoute.PaymentsCardsRoute.shouldShowBottomBar
                /*********
                PAYMENTS NAVIGATION
                 * *******/
                CardsScreen(paddingValues, setStatusBarColor, navController)
            }

            composable(route = AppRoute.PaymentsRoute.PaymentsHomeRoute.route) {
                shouldShowBottomBar.value = AppRoute.PaymentsRoute.PaymentsHomeRoute.shouldShowBottomBar
                PaymentScreen(navController, paddingValues, setStatusBarColor)

            }
            // Like the saving route, this destination leaves shouldShowBottomBar untouched.
            composable(route = AppRoute.PaymentsRoute.PaymentsRibRoute.route) {
                ShareRibRedirectionScreen(navController, paddingValues, setStatusBarColor)
            }

            composable(route = AppRoute.PaymentsRoute.PaymentsCheckRoute.route) {
                shouldShowBottomBar.value = AppRoute.PaymentsRoute.PaymentsCheckRoute.shouldShowBottomBar
                CheckScreen(navController, paddingValues, setStatusBarColor)

            }
        }

        // Discover and Contact are top-level destinations outside any nested graph, so their own
        // route is the destination itself.
        composable(route = AppRoute.DiscoverRoute.route) {
            shouldShowBottomBar.value = AppRoute.DiscoverRoute.shouldShowBottomBar
            /*********
            DiscoverScreen NAVIGATION
             * *******/
            DiscoverScreen(paddingValues, setStatusBarColor)
        }

        composable(route = AppRoute.ContactRoute.route) {
            shouldShowBottomBar.value = AppRoute.ContactRoute.shouldShowBottomBar
            /*********
            ContactScreen NAVIGATION
             * *******/
            ContactScreen(setStatusBarColor)
        }

        // Navigating to the profile graph route lands on ProfileHome.
        navigation(
            startDestination = AppRoute.ProfileRoute.ProfileHomeRoute.route,
            route = AppRoute.ProfileRoute.route
        ) {
            composable(route = AppRoute.ProfileRoute.ProfileHomeRoute.route) {
                shouldShowBottomBar.value = AppRoute.ProfileRoute.ProfileHomeRoute.shouldShowBottomBar
                /*********
                PROFILE NAVIGATION
                 * *******/
                ProfileScreen(paddingValues, setStatusBarColor, navController)
            }

            composable(route = AppRoute.ProfileRoute.ProfileParametersRoute.route) {
                // Reads the ProfileHome flag, so the parameters screen shows the bar exactly when
                // the profile home screen does.
                shouldShowBottomBar.value =
                    AppRoute.ProfileRoute.ProfileHomeRoute.shouldShowBottomBar
                ParametersScreen(paddingValues, setStatusBarColor, navController)
            }
        }
    }
}
