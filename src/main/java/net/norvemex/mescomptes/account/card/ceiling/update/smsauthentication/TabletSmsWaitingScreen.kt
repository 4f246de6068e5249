/*
 * Renders the tablet SMS code entry screen for a card ceiling update and reacts to each validation
 * state the caller passes in. Submitting a code disables the validate action and forwards the code
 * upward. The resulting state then either re-enables input and shows an attempts dialog, shows a
 * blocked dialog, or hands control back through the success, error or close callbacks. The
 * remembered flags are shared between the state effect and the two dialogs drawn in the content
 * slot.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import fr.lorveto.card.ceilings.update.smsauthentication.presentation.UpdateCeilingSmsAuthenticationState
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.screen.TabletSmsWaitingContent
import net.norvemex.mescomptes.R

@Composable
fun TabletSmsWaitingScreen(
    onValidateClicked: (String) -> Unit,
    onCloseScreen: () -> Unit,
    onSmsCodeValidated: () -> Unit,
    onError: () -> Unit,
    phoneNumber: String,
    smsOtpValidationUiState: UpdateCeilingSmsAuthenticationState
) {
    // Set true on submit and cleared only by the Blocked, ManyRemainingAttempts and LastAttempt
    // states, so the validate action stays off while a code is being checked.
    val isValidating = remember { mutableStateOf(false) }

    // Stays zero until a ManyRemainingAttempts state arrives, and is passed as the format argument
    // to whichever message resource is current.
    val remainingAttempts = remember { mutableStateOf(0) }
    val messageRes = remember { mutableStateOf(R.string.sms_auth_remaining_attempts_message) }

    val showRemainingAttemptsDialog = remember { mutableStateOf(false) }
    val showBlockedDialog = remember { mutableStateOf(false) }

    // Keyed on the state, so this block runs again only when the passed state changes, not on
    // every recomposition.
    LaunchedEffect(key1 = smsOtpValidationUiState) {
        when (smsOtpValidationUiState) {
            UpdateCeilingSmsAuthenticationState.Blocked -> {
                showBlockedDialog.value = true
                isValidating.value = false
            }

            UpdateCeilingSmsAuthenticationState.Error -> {
                onError()
            }

            UpdateCeilingSmsAuthenticationState.Loading -> Unit
            is UpdateCeilingSmsAuthenticationState.ManyRemainingAttempts -> {
                isValidating.value = false
                remainingAttempts.value = smsOtpValidationUiState.remainingAttempts
                showRemainingAttemptsDialog.value = true
            }

            UpdateCeilingSmsAuthenticationState.LastAttempt -> {
                isValidating.value = false
                messageRes.value = R.string.sms_auth_one_attempt_remaining_message
                showRemainingAttemptsDialog.value = true
            }

            UpdateCeilingSmsAuthenticationState.Success -> {
                onSmsCodeValidated()
            }

            UpdateCeilingSmsAuthenticationState.Timeout -> {
                onCloseScreen()
            }
        }
    }

    TabletSmsWaitingContent(
        phoneNumber = phoneNumber,
        canValidate = !isValidating.value,
        onValidateClicked = { smsCode ->
            isValidating.value = true
            onValidateClicked(smsCode)
        },
        onCancelClicked = onCloseScreen
    ) {
        MCCommonGeneralErrorDialog(
            message = stringResource(id = messageRes.value, remainingAttempts.value),
            visible = showRemainingAttemptsDialog
        )
        MCCommonGeneralErrorDialog(
            message = stringResource(id = R.string.sms_no_more_remaining_message),
            visible = showBlockedDialog,
            onConfirm = onCloseScreen
        )
    }
}
