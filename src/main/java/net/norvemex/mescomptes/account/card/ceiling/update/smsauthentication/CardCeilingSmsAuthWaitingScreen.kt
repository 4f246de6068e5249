/*
 * Hosts the SMS-authentication waiting step of a card ceiling update. It gets
 * UpdateCeilingSmsAuthenticationViewModel from the dependency scope, starts its timeout timer, and
 * picks the tablet or phone layout depending on whether smsCode is null. Both layouts read the
 * view model's state and send user actions back to it.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.card.ceilings.update.smsauthentication.presentation.UpdateCeilingSmsAuthenticationViewModel
import net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingUpdateDependencies
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun CardCeilingSmsAuthWaitingScreen(
    onSmsCodeValidated: () -> Unit,
    onCloseScreen: () -> Unit,
    onError: () -> Unit,
    smsCode: String?,
    pendingSmsCode: String?,
) {
    // The view model is resolved from the application's dependency graph
    val updateCeilingViewModel: UpdateCeilingSmsAuthenticationViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is never consulted: the factory returns whatever view model the
            // CardCeilingUpdateDependencies scope holds, cast to T.
            return AppComponentHolder.component.scopeManager.get(CardCeilingUpdateDependencies::class.java)
                .smsAuthenticationScreen.viewModel as T
        }
    })

    // Each emission from either flow recomposes this screen and hands the new value down to the
    // layout.
    val smsOtpUiState = updateCeilingViewModel.state.collectAsState()
    val smsReAuthUiState = updateCeilingViewModel.reAuthenticationStatus.collectAsState()

    // Keyed on Unit, so the timer starts once when this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        updateCeilingViewModel.startTimeoutTimer()
    }

    // A non-null smsCode selects the tablet layout, where it is passed as phoneNumber and codes
    // are validated through onValidateClicked.
    if (smsCode != null) {
        TabletSmsWaitingScreen(
            onValidateClicked = updateCeilingViewModel::validateSmsCode,
            onCloseScreen = onCloseScreen,
            onSmsCodeValidated = onSmsCodeValidated,
            onError = onError,
            phoneNumber = smsCode,
            smsOtpValidationUiState = smsOtpUiState.value,
        )
    } else {
        // Re-runs whenever pendingSmsCode changes, so each new non-null code is sent to
        // validateSmsCode once; null is skipped.
        LaunchedEffect(pendingSmsCode) {
            pendingSmsCode?.let {
                updateCeilingViewModel.validateSmsCode(it)
            }
        }
        PhoneSmsWaitingScreen(
            onCloseScreen = onCloseScreen,
            onSmsCodeValidated = onSmsCodeValidated,
            onError = onError,
            reAuthenticate = updateCeilingViewModel::reAuthenticate,
            onNewSmsReceived = updateCeilingViewModel::restartTimeout,
            smsOtpValidationUiState = smsOtpUiState.value,
            smsReAuthUiState = smsReAuthUiState.value,
        )
    }
}
