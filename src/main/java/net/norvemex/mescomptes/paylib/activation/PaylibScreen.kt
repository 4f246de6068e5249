package net.norvemex.mescomptes.paylib.activation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.ActivationCompleteUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.ActivationValidatedUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.DeviceNotSupportedUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.InitialUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.KeyPassUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.LoadingUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.NoneUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.SpecificErrorUiState
import fr.lorveto.bellaren.paylib.activation.infrastructure.ActivationUiState.TermsRequiredUiState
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

    // System back is routed to the caller's callback in every state, including loading and the
    // redirect states.
    BackHandler {
        onBackClicked()
    }

    // The screen is driven only by the view model's state; each branch recomposes when the state
    // changes, so navigation and side effects must stay inside effects rather than run directly in
    // composition.
    when (val itemState = viewModel.uiStateFlow.collectAsState().value) {
        // load() runs during composition, so it may be called again on each recomposition while
        // the state stays Initial.
        InitialUiState -> viewModel.load()
        LoadingUiState -> MCCircularProgressIndicator()
        // LaunchedEffect keyed on Unit fires the navigation once per entry into this branch, not
        // on every recomposition.
        DeviceNotSupportedUiState -> LaunchedEffect(Unit) { goToPaylibHome() }
        TermsRequiredUiState -> ScreenContent(
            title = stringResource(R.string.paylib_title),
            navigationItem = NavigationItem.BackButton,
            onBackHandler = onBackClicked,
        ) {
            PaylibActivationScreen(
                onActivateButtonClicked = viewModel::validateActivation,
                onButtonClicked = { button -> analytics.trackButton(button) },
            )
            // Keyed on Unit so the screen view is tracked once while the terms screen stays shown,
            // not on each recomposition.
            LaunchedEffect(Unit) { analytics.trackScreen("Paylib", "Paiement/paylib/activation/didactitiel") }
        }

        ActivationValidatedUiState -> {
            LaunchedEffect(Unit) { goToPersonalInformations() }
        }

        ActivationCompleteUiState -> {
            LaunchedEffect(Unit) { goToPaylibHome() }
        }

        is KeyPassUiState -> LaunchedEffect(Unit) { goToKeyPassEnrollment(itemState.keyPassRewriteEnabled) }
        NoneUiState -> ScreenContent(
            title = stringResource(R.string.paylib_title),
            navigationItem = NavigationItem.BackButton,
            onBackHandler = onBackClicked,
        ) {
            // Confirming the error dialog leaves the screen through the same back callback as the
            // system back.
            MCCommonGeneralErrorDialog(onConfirm = onBackClicked)
        }

        is SpecificErrorUiState -> ScreenContent(
            title = stringResource(R.string.paylib_title),
            navigationItem = NavigationItem.BackButton,
            onBackHandler = onBackClicked,
        ) {
            MCCommonGeneralErrorDialog(
                message = stringResource(id = itemState.messageId),
                onConfirm = onBackClicked
            )
        }
    }
}
