package net.norvemex.mescomptes.ui.composable.stepper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * Wrapper to use a NavHost for the Stepped process, with one destination per entry of [screens].
 */
@Composable
fun StepperNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startDestination: String,
    screens: Map<String, @Composable () -> Unit>,
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        // Each map key becomes a route, and NavHost needs startDestination to be one of these
        // keys; an empty map gives a host with no destinations.
        screens.forEach { (route, screen) ->
            composable(route) {
                // The screen is called inside the destination, so it is composed only while that
                // route is on the back stack.
                screen()
            }
        }
    }
}
