/*
 * Drives the SMS confirmation step of the digitized PIN flow. It takes the SMS presenter from the
 * scoped digitized PIN component and starts either credential authentication or a timer. It then
 * draws one screen per uiState value. A second, independent stream, reAuthState, can add an
 * inaccessible-operation screen or restart the timer. Every exit goes through the caller's
 * callbacks, so the function holds no navigation state of its own.
 */
package net.norvemex.mescomptes.digitizedpin.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.pin_digitized.sms.presentation.DigitizedPinSmsViewModel
import fr.lorveto.pin_digitized.warning.presentation.WarningAction
import fr.lorveto.pin_digitized.warning.presentation.WarningErrorState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.digitizedpin.DigitizedPinComponent
import net.norvemex.mescomptes.digitizedpin.eligibility.DigitizedPinInaccessibleOperationScreen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun DigitizedPinSmsPhoneWaitingState(
    credentials: String?,
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onIllegix: () -> Unit = {}
) {
    // The factory ignores modelClass and returns the presenter held by the DigitizedPinComponent
    // scope; viewModel() calls it only when the current owner has no stored instance yet.
    val viewModel: DigitizedPinSmsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val injectedViewModel =
                    AppComponentHolder.component
                        .scopeManager
                        .get(DigitizedPinComponent::class.java)
                        .smsComponent
                        .presenter
                return injectedViewModel as T
            }
        }
    )
    // Only one of these effects runs, once when its branch enters composition, so a non-null
    // credentials value means the timer is not started here.
    if (credentials != null) {
        LaunchedEffect(Unit) { viewModel.authenticateStatusWithCredential(credentials) }
    } else {
        LaunchedEffect(Unit) { viewModel.startTimer() }
    }

    val uiState = viewModel.uiState.collectAsState()

    // The when block is re-evaluated on every new uiState value, and each state maps to exactly
    // one screen or action.
    when (uiState.value) {
        WarningErrorState.Loading -> {
            PhoneWaitingScreen(
                onBack = onBackClick,
                onResend = viewModel::reAuthenticate,
            )
            // Keyed on Unit, tracking fires once each time the Loading branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.trackScreen(
                    "Comptes et cartes",
                    "Comptes et cartes/mes cartes/gestion de carte/code de ma carte/saisie sms"
                )
            }
        }
        WarningErrorState.Blocked -> {
            ScreenContent(
                title = stringResource(R.string.digitized_pin_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onBackClick,
            ) {
                SmsPhoneWaitingComposables.waitingComposable(it)
            }
        }
        WarningErrorState.Hidden -> {
            // Hidden draws nothing and notifies the caller once per entry into this state.
            LaunchedEffect(Unit) {
                onIllegix()
            }
        }
        // Both states lead to the same dead-end screen, where the contact-advisor button is wired
        // to onRetry.
        WarningErrorState.Locked,
        is WarningErrorState.WrongOtpError -> {
            DigitizedPinInaccessibleOperationScreen(
                onContactAdvisorButtonClick = onRetry,
                onFinishButtonClick = onBackClick
            )
        }
        is WarningErrorState.SmsCodeError -> {
            // The explicit cast below is needed because uiState.value is read through a getter,
            // which Kotlin cannot smart-cast after the is check.
            PhoneWaitingScreen(
                onBack = onBackClick,
                onResend = viewModel::reAuthenticate,
                errorMessageRes = (uiState.value as WarningErrorState.SmsCodeError).messageId,
            )
        }
    }

    val authState = viewModel.reAuthState.collectAsState()

    // This block runs after the uiState block, so a Cancel screen is composed alongside whatever
    // the first block drew.
    when (authState.value) {
        WarningAction.Dismiss -> {
        }
        WarningAction.Cancel -> {
            DigitizedPinInaccessibleOperationScreen(
                onContactAdvisorButtonClick = onRetry,
                onFinishButtonClick = onBackClick
            )
        }
        WarningAction.Confirm -> {
            // Confirm restarts the timer once per entry into this state, while Dismiss leaves the
            // screen unchanged.
            LaunchedEffect(Unit) { viewModel.restartTimer() }
        }
    }
}
