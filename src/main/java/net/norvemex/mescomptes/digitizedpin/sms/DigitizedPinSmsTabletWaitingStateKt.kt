/*
 * Shows the tablet SMS-code step of the digitized PIN flow by collecting the view model's uiState
 * and picking a screen for each WarningErrorState. The view model is built by a factory that
 * returns the presenter of the sms component from the DigitizedPinComponent scope. Each screen
 * with code entry passes the typed OTP to authenticateStatusWithCredential.
 */
package net.norvemex.mescomptes.digitizedpin.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.pin_digitized.sms.presentation.DigitizedPinSmsViewModel
import fr.lorveto.pin_digitized.warning.presentation.WarningErrorState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.digitizedpin.DigitizedPinComponent
import net.norvemex.mescomptes.digitizedpin.eligibility.DigitizedPinInaccessibleOperationScreen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun DigitizedPinSmsTabletWaitingState(phoneNumber: String, onBack: () -> Unit = {}, onRetry: () -> Unit = {}, onDismiss: () -> Unit = {}) {

    // The view model is resolved from the app's dependency graph
    val pinViewModel = viewModel<DigitizedPinSmsViewModel>(factory = object : ViewModelProvider.Factory {
        // viewModel keeps the instance per owner, so create runs only when no
        // DigitizedPinSmsViewModel is stored yet; the cast is unchecked because T is generic.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AppComponentHolder.component.scopeManager
                .get(DigitizedPinComponent::class.java)
                .smsComponent
                .presenter as T
        }
    }
    )
    val state by pinViewModel.uiState.collectAsState()

    // Binding state to the local s lets the branches read messageId and remainingAttempts through
    // smart casts.
    when (val s = state) {
        is WarningErrorState.SmsCodeError -> {
            // The entry screen stays visible under the error dialog, whose confirm leaves the step
            // through onBack.
            DigitizedPinSmsTabletWaitingScreen(phoneNumber, onBack, onOtpValidate = { pinViewModel.authenticateStatusWithCredential(it) }, subComposable = {
                MCCommonGeneralErrorDialog(
                    message = stringResource(id = s.messageId),
                    onConfirm = onBack
                )
            })
        }

        is WarningErrorState.WrongOtpError -> {
            // remainingAttempts fills the message's format argument, so a value of 2 shows a count
            // of 2; this dialog gets no onConfirm.
            DigitizedPinSmsTabletWaitingScreen(phoneNumber, onBack, onOtpValidate = { pinViewModel.authenticateStatusWithCredential(it) }, subComposable = {
                MCCommonGeneralErrorDialog(
                    message = stringResource(id = s.messageId, s.remainingAttempts)
                )
            })
        }

        WarningErrorState.Blocked -> {
            ScreenContent(
                title = stringResource(id = R.string.digitized_pin_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBack,
                content = SmsTabletWaitingComposables.waitingComposable
            )
        }

        // Keyed on Unit, onDismiss runs once when Hidden enters composition, not on each
        // recomposition.
        WarningErrorState.Hidden -> LaunchedEffect(Unit) { onDismiss() }
        WarningErrorState.Loading -> {
            DigitizedPinSmsTabletWaitingScreen(phoneNumber, onBack, onOtpValidate = { pinViewModel.authenticateStatusWithCredential(it) })
            // Tracking fires once per entry into Loading; coming back to Loading from another
            // state fires it again.
            LaunchedEffect(Unit) {
                pinViewModel.trackScreen("Comptes et cartes", "Comptes et cartes/mes cartes/gestion de carte/code de ma carte/saisie sms")
            }
        }
        WarningErrorState.Locked -> {
            DigitizedPinInaccessibleOperationScreen(onRetry, onBack)
        }
    }
}
