/*
 * Shows the Paylib activation flow by collecting the view model's UI state and matching each state
 * to a spinner, a screen or a one-shot navigation callback. The Initial state starts loading. The
 * terms screen's activate action calls validateActivation, and the new state it produces arrives
 * through the same flow. Error states show a dialog whose confirm button leaves like the back
 * button.
 */
package net.norvemex.mescomptes.paylib.activation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.ActivationCompleted
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.ActivationValidated
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.DeviceNotSupported
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.Initial
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.KeyPassUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.Loading
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.None
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.SpecificErrorUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.TermsRequired
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun PaylibScreen(
    viewModel: PaylibViewModel,
    onBackClicked: () -> Unit,
    goToPaylibHome: () -> Unit,
    goToKeyPassEnrollment: (useSdk: Boolean) -> Unit,
    goToPersonalInformations: () -> Unit,
    analytics: AnalyticsTracker2,
) {

    // The system back press goes to the same callback as the toolbar back button for as long as
    // this screen is composed.
    BackHandler {
        onBackClicked()
    }

    when (val itemState = viewModel.uiStateFlow.collectAsState().value) {
        // load() is called directly during composition rather than in an effect, so it runs again
        // on each recomposition while the state is still Initial.
        Initial -> viewModel.load()
        Loading -> MCCircularProgressIndicator()
        // LaunchedEffect keyed on Unit fires the navigation once when this branch enters
        // composition, not on every recomposition.
        DeviceNotSupported -> LaunchedEffect(Unit) { goToPaylibHome() }
        TermsRequired -> ScreenContent(
            title = stringResource(R.string.paylib_title),
            navigationItem = NavigationItem.BackButton,
            onNavigationClick = onBackClicked,
        ) {
            // Activation is handed to validateActivation; for example, a resulting
            // ActivationValidated state sends the user to personal information.
            PaylibActivationScreen(
                onActivate = viewModel::validateActivation,
                onTrackButton = { button -> analytics.trackButton(button) },
            )
            // The screen view is tracked once each time the terms content enters composition.
            LaunchedEffect(Unit) { analytics.trackScreen("Paylib", "Paiement/paylib/activation/didactitiel") }
        }

        ActivationValidated -> {
            LaunchedEffect(Unit) { goToPersonalInformations() }
        }

        ActivationCompleted -> {
            LaunchedEffect(Unit) { goToPaylibHome() }
        }

        is KeyPassUiState -> LaunchedEffect(Unit) { goToKeyPassEnrollment(itemState.isKeyPassRewriteEnabled) }
        // None has no specific message, so the generic error dialog is shown.
        None -> ScreenContent(
            title = stringResource(R.string.paylib_title),
            navigationItem = NavigationItem.BackButton,
            onNavigationClick = onBackClicked,
        ) {
            MCCommonGeneralErrorDialog(onConfirm = onBackClicked)
        }

        is SpecificErrorUiState -> ScreenContent(
            title = stringResource(R.string.paylib_title),
            navigationItem = NavigationItem.BackButton,
            onNavigationClick = onBackClicked,
        ) {
            // The message comes from the string resource id carried by the error state.
            MCCommonGeneralErrorDialog(
                message = stringResource(id = itemState.messageId),
                onConfirm = onBackClicked
            )
        }
    }
}
