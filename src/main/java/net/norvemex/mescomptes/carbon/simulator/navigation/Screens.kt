/*
 * Builds the simulator's Compose navigation graph, with four destinations keyed by SimulatorRoute
 * strings and entered at step 1. Every screen gets the same view model instances, callbacks and
 * nullable message and amount from the caller, so state held in those view models lasts while the
 * user moves between destinations. The screens get the navController themselves and decide when to
 * move on, while this function only maps routes to screens.
 */
package net.norvemex.mescomptes.carbon.simulator.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorStep2ViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionStep3ViewModel
import net.norvemex.mescomptes.carbon.simulator.screens.CarbonContributionSimulatorStep1Screen
import net.norvemex.mescomptes.carbon.simulator.screens.CarbonContributionSimulatorStep2Screen
import net.norvemex.mescomptes.carbon.simulator.screens.CarbonContributionConfirmationScreen
import net.norvemex.mescomptes.carbon.simulator.screens.CarbonContributionSimulatorStep3Screen

@Composable
internal fun CarbonContributionSimulatorNavGraph(
    navController: NavHostController,
    onBackClicked: () -> Unit,
    onFinishClicked: () -> Unit,
    stepOneViewModel: CarbonContributionSimulatorViewModel,
    stepTwoViewModel: CarbonContributionSimulatorStep2ViewModel,
    stepThreeViewModel: CarbonContributionStep3ViewModel,
    message: String?,
    amount: String?,
    validateKeypass: (String) -> Unit
) {
    // The start destination must match one of the route strings registered below, or the host has
    // nothing to show first.
    NavHost(
        navController = navController,
        startDestination = SimulatorRoute.Step1Route.route
    ) {
        // Step 1
        composable(SimulatorRoute.Step1Route.route) {
            // amount and message are passed by position, so their order must follow the screen's
            // own parameter order, and either may be null.
            CarbonContributionSimulatorStep1Screen(
                navController,
                onBackClicked,
                amount, message,
                stepOneViewModel = stepOneViewModel
            )
        }

        // Step 2
        composable(SimulatorRoute.Step2Route.route) {
            CarbonContributionSimulatorStep2Screen(
                navController,
                title = message,
                onBackClicked = onBackClicked,
                stepTwoViewModel = stepTwoViewModel
            )
        }

        // Step 3
        composable(SimulatorRoute.Step3Route.route) {
            // stepThreeViewModel is named in the middle of positional arguments, which Kotlin
            // allows only while it sits in its declared position, so it must stay the screen's
            // third parameter.
            CarbonContributionSimulatorStep3Screen(
                message, onBackClicked,
                stepThreeViewModel = stepThreeViewModel, navController, validateKeypass
            )
        }

        // Confirmation
        composable(SimulatorRoute.ConfirmationRoute.route) {
            // The project name comes from message; when it is null an empty string is shown
            // instead.
            CarbonContributionConfirmationScreen(
                projectName = message ?: "",
                onFinishClicked = onFinishClicked
            )
        }
    }

}
