/*
 * Hosts the detail view of a life insurance contract: a navigation graph whose start screen is a
 * toolbar with synthesis and history tabs, plus several modal screens stacked on top of it. The
 * synthesis view model's destinationFlow chooses which route is shown, and this screen navigates
 * whenever that route differs from the controller's current one. Each modal's close path asks the
 * view model to reset its destination and pops the back stack, which returns to the tabbed screen.
 * Every other user action is passed out unchanged through the many callback parameters.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.RiskClientFinancialProfileModalViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisRoute
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.hubsavings.lifeinsurance.history.HistoryOperationsContractScreen
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.EligibilityProfileModalScreen
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.LifeInsuranceContactCounsellorScreen
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.PendingSignatureEligibilityModalScreen
import net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view.SynthesisProfileModalScreen
import net.norvemex.mescomptes.ui.composable.TabBarTitleWithContent
import net.norvemex.mescomptes.ui.composable.TextTabLayout
import net.norvemex.mescomptes.ui.composable.ToolBarHeader

@Composable
fun HubSavingsLifeInsuranceDetailContractScreen(
    title: String,
    lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel,
    historicalOperationsContractViewModel: HistoryOperationsContractViewModel,
    riskClientFinancialProfileModalViewModel: RiskClientFinancialProfileModalViewModel,
    onBackClick: () -> Unit,
    displayGeneralError: () -> Unit,
    onInfoClick: () -> Unit,
    onPerformOperationClick: () -> Unit,
    onOperationItemClick: (url: String) -> Unit,
    onClickOpenRiskProfileNotice: () -> Unit,
    onClientOrProfileEligibilityClick: () -> Unit,
    onClickContactAdvisor: () -> Unit,
    displayRiskClientFinancialProfileModal: () -> Unit,
    onClickWebViewProfileRisk: () -> Unit,
    onClickWebViewProfileClient: () -> Unit,
    displayHistoryView: () -> Unit,
    trackHistoryScreen: () -> Unit,
    onHistoryOperationItemClick: (url: String) -> Unit,
    onDocumentPendingSignatureClick: () -> Unit,
    trackPendingSignatureEligibilityScreen: () -> Unit,
){
    // The controller is remembered, so its back stack survives recomposition and the route
    // comparison below sees the real current screen.
    val navController = rememberNavController()
    val destination by lifeInsuranceSynthesisViewModel.destinationFlow.collectAsState()

    // Follow the destination requested by the view model once the graph has a current destination
    val currentDestination = navController.currentDestination
    // This runs during composition, on every recomposition where the routes differ. On the very
    // first pass the graph has not been set yet, so currentDestination is null and nothing
    // happens. For example, if destination becomes EligibilityRoute while SynthesisScreenRoute is
    // showing, the routes differ and the contact counsellor modal is pushed on top.
    if (currentDestination != null && currentDestination.route != destination.route) {
        navController.navigate(destination.route)
    }

    // Only the synthesis route is a start screen. The remaining four routes are reached only
    // through the navigate call above, driven by the view model.
    NavHost(
        navController = navController,
        startDestination = SynthesisRoute.SynthesisScreenRoute.route
    ) {
        composable(route = SynthesisRoute.SynthesisScreenRoute.route) {
            LifeInsuranceDetailContractScreen(
                title = title,
                lifeInsuranceSynthesisViewModel = lifeInsuranceSynthesisViewModel,
                historicalOperationsContractViewModel = historicalOperationsContractViewModel,
                onBackClick = onBackClick,
                displayGeneralError = displayGeneralError,
                onInfoClick = onInfoClick,
                onPerformOperationClick = onPerformOperationClick,
                onClickWebViewProfileRisk = onClickWebViewProfileRisk,
                onOperationItemClick = onOperationItemClick,
                onClickOpenRiskProfileNotice = onClickOpenRiskProfileNotice,
                displayHistoryView = displayHistoryView,
                trackHistoryScreen = trackHistoryScreen,
                onHistoryOperationItemClick = onHistoryOperationItemClick,
                onDocumentPendingSignatureClick = onDocumentPendingSignatureClick,
            )
        }

        // Unlike the other modal routes, no close callback is wired here. The screen receives the
        // view model and the nav controller directly.
        composable(route = SynthesisRoute.EligibilityProfileRoute.route) {
            EligibilityProfileModalScreen(
                lifeInsuranceSynthesisViewModel,
                navController
            )
        }
        // Closing resets the view model first and then pops. If destinationFlow still held this
        // modal's route after the pop, the check above would navigate straight back to it on the
        // next recomposition.
        composable(route = SynthesisRoute.EligibilityRoute.route) {
            LifeInsuranceContactCounsellorScreen(
                onClickContactAdvisor = {
                    onClickContactAdvisor.invoke()
                },
                onClickCloseModal = {
                    lifeInsuranceSynthesisViewModel.resetDestinationState()
                    navController.popBackStack()
                }
            )
        }
        composable(route = SynthesisRoute.RiskClientFinancialProfileModalRoute.route) {
            // Keyed on Unit, so the callback fires once each time this route enters composition,
            // not on every recomposition of the modal.
            LaunchedEffect(key1 = Unit) {
                displayRiskClientFinancialProfileModal.invoke()
            }
            SynthesisProfileModalScreen(
                riskClientFinancialProfileModalViewModel = riskClientFinancialProfileModalViewModel,
                onClickWebViewProfileRisk = onClickWebViewProfileRisk,
                onClickWebViewProfileClient = onClickWebViewProfileClient,
                onClientOrProfileEligibilityClick = {
                        onClientOrProfileEligibilityClick.invoke()
                    lifeInsuranceSynthesisViewModel.resetDestinationState()
                    navController.popBackStack()
                },
                onCloseClick = {
                    lifeInsuranceSynthesisViewModel.resetDestinationState()
                    navController.popBackStack()
                },
            )
        }
        composable(route = SynthesisRoute.PendingSignatureEligibilityRoute.route) {
            PendingSignatureEligibilityModalScreen(
                {
                    // Here the back stack is popped before the view model is told to reset. This
                    // path also calls resetDestination, whereas the other modals call
                    // resetDestinationState.
                    navController.popBackStack()
                    lifeInsuranceSynthesisViewModel.resetDestination()
                },
                onDocumentPendingSignatureClick,
                trackPendingSignatureEligibilityScreen,
            )
        }

    }

}

/**
 * Builds the tabbed start screen. It forwards the synthesis-related callbacks to one tab and the
 * history-related ones to the other, and it does not navigate by itself.
 */
@Composable
fun LifeInsuranceDetailContractScreen(
    title: String,
    lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel,
    historicalOperationsContractViewModel: HistoryOperationsContractViewModel,
    onBackClick: () -> Unit,
    displayGeneralError: () -> Unit,
    onInfoClick: () -> Unit,
    onPerformOperationClick: () -> Unit,
    onClickWebViewProfileRisk: () -> Unit,
    onOperationItemClick: (url: String) -> Unit,
    onClickOpenRiskProfileNotice: () -> Unit,
    displayHistoryView: () -> Unit,
    trackHistoryScreen: () -> Unit,
    onHistoryOperationItemClick: (url: String) -> Unit,
    onDocumentPendingSignatureClick: () -> Unit,
) {
    // The list is rebuilt on each recomposition, and its order sets the tab order: synthesis comes
    // first and history second. Each entry pairs a string resource title with a composable lambda
    // that TextTabLayout draws for that tab.
    val pages = listOf(
        TabBarTitleWithContent(
            title = R.string.synthesis_tab_label
        )
        {
            // The arguments are positional, so their order must match the parameter order of
            // LifeInsuranceSynthesisScreen. Swapping two callbacks of the same type would still
            // compile but wire the wrong actions.
            LifeInsuranceSynthesisScreen(
                lifeInsuranceSynthesisViewModel,
                onClickWebViewProfileRisk,
                onPerformOperationClick,
                displayGeneralError,
                onOperationItemClick,
                onClickOpenRiskProfileNotice,
                onDocumentPendingSignatureClick,
            )
        },
        TabBarTitleWithContent(
            title = R.string.history_tab_label
        )
        {
            // The history screen receives its own view model, separate from the synthesis one,
            // along with the history tracking and display callbacks.
            Column {
                HistoryOperationsContractScreen(
                    historyOperationsContractViewModel = historicalOperationsContractViewModel,
                    displayHistory = displayHistoryView,
                    trackHistoryScreen = trackHistoryScreen,
                    onHistoryOperationItemClick = onHistoryOperationItemClick,
                )
            }
        }
    )

    // The header sits above the tabs in a single column. Its top and start padding offsets the
    // toolbar from the screen edge.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column {
            ToolBarHeader(
                title = title,
                onBackClick = onBackClick,
                onInfoClick = onInfoClick,
                modifier = Modifier.padding(top = 16.dp, start = 4.dp)
            )
            TextTabLayout(
                tabBarTitleWithContent = pages,
            )
        }
    }


}
