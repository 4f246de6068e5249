/*
 * Maps each state emitted by the warning view model to a screen, a spinner or a one-shot side
 * effect. Retry starts authentication with the contract id and masked PAN. Two remembered
 * launchers carry results back from the KeyPass and waiting activities. An OK result moves the
 * flow forward, and any other result code calls reset.
 */
package net.norvemex.mescomptes.digitizedpin.warning

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.pin_digitized.warning.presentation.WarningUiState
import fr.lorveto.pin_digitized.warning.presentation.DigitizedPinWarningViewModel
import net.norvemex.mescomptes.digitizedpin.DigitizedPinComponent
import net.norvemex.mescomptes.digitizedpin.eligibility.DigitizedPinInaccessibleOperationScreen
import net.norvemex.mescomptes.digitizedpin.waiting.DigitizedPinKeyPassWaitingActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Renders the warning flow from DigitizedPinWarningViewModel state; actions are routed to callers, and KeyPass
 * and waiting screens are started through activity-result launchers.
 */
@Composable
fun DigitizedPinWarningStateContent(
    contractId: String,
    maskedPan: String,
    actionOne: () -> Unit = {},
    actionTwo: () -> Unit = {},
    actionThree: () -> Unit = {},
    onPhoneNumberClick: (phoneNumber: String) -> Unit = { },
    actionFour: () -> Unit = {}
) {
    // The provider is looked up on every recomposition, but the factory is only used when no view
    // model exists yet for the current owner.
    val presenterProvider =
        AppComponentHolder.component.scopeManager.get(DigitizedPinComponent::class.java).warningComponent
    // The factory ignores modelClass and returns whatever the component provider yields, so it is
    // only valid for DigitizedPinWarningViewModel; the cast is unchecked.
    val viewModel = viewModel<DigitizedPinWarningViewModel>(factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return presenterProvider.presentation as T
        }
    })
    val context = LocalContext.current

    // The callback runs when the KeyPass activity returns. RESULT_OK asks the view model for the
    // authentication status, and a cancel or any other code resets it.
    val authenticationCompleteLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.authenticateStatus()
        } else {
            viewModel.reset()
        }
    }

    // An OK result from the waiting screen goes straight to actionFour, the same exit the
    // Submitting state uses.
    val verificationCompleteLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            actionFour()
        } else {
            viewModel.reset()
        }
    }

    // The same retry lambda serves the Initial screen and the KeyPass error screen, so both
    // restart authentication with identical arguments.
    val retry = { viewModel.authenticate(contractId, maskedPan) }
    // Because state is a delegated property, the branches below cannot smart-cast it and must cast
    // explicitly to read its payload.
    val state by viewModel.state.collectAsState()

    when (state) {
        WarningUiState.Initial -> DigitizedPinWarningScreen(actionOne, retry)
        WarningUiState.Sent -> MCCircularProgressIndicator()
        is WarningUiState.DigitizedPinKeyPassErrorUiState -> DigitizedPinWarningScreen(actionOne, retry, (state as WarningUiState.DigitizedPinKeyPassErrorUiState).messageId)
        WarningUiState.Empty -> DigitizedPinInaccessibleOperationScreen(actionTwo, actionOne)
        // LaunchedEffect(Unit) fires once when this branch enters composition. It does not fire
        // again while the state stays Verifying, only after the state leaves and returns.
        WarningUiState.Verifying -> LaunchedEffect(Unit) {
            verificationCompleteLauncher.launch(DigitizedPinKeyPassWaitingActivity.createIntent(context))
        }
        is WarningUiState.DigitizedPinKeyPassUiState -> LaunchedEffect(Unit) {
            // The transaction id carried by the state is handed to the KeyPass activity.
            authenticationCompleteLauncher.launch(
                KeypassRewriteBaseActivity.createIntent(
                    context = context,
                    transactionId = (state as WarningUiState.DigitizedPinKeyPassUiState).transactionId
                )
            )
        }
        WarningUiState.Submitting -> LaunchedEffect(Unit) {
            actionFour()
        }
        // Completed hands control to the caller through actionThree.
        WarningUiState.Completed -> LaunchedEffect(Unit) {
            actionThree()
        }
        is WarningUiState.DigitizedPinSMSTabletUiState -> LaunchedEffect(Unit) {
            // The phone number is passed to the callback as soon as this state appears, without
            // waiting for a user tap.
            val phoneNumber = (state as WarningUiState.DigitizedPinSMSTabletUiState).phoneNumber
            onPhoneNumberClick(phoneNumber)
        }
        else -> {
        }
    }
}
