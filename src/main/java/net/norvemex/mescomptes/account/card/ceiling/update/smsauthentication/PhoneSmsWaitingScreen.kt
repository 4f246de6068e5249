/*
 * Shows the phone layout of the SMS waiting step and turns the two incoming state values into
 * callbacks or dialogs. Validation state leads to success, error, expiry or wrong-link outcomes.
 * Re-authentication state leads either to a timeout restart or to an error. Cancelling opens a
 * confirm dialog whose confirm button calls reAuthenticate, and a later Authenticated status calls
 * onNewSmsReceived.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.card.ceilings.update.smsauthentication.presentation.ReAuthenticationStatus
import fr.lorveto.card.ceilings.update.smsauthentication.presentation.UpdateCeilingSmsAuthenticationState
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.screen.SmsWaitingScreenContent
import net.norvemex.mescomptes.R

@Composable
fun PhoneSmsWaitingScreen(
    onCloseScreen: () -> Unit,
    onSmsCodeValidated: () -> Unit,
    onError: () -> Unit,
    reAuthenticate: () -> Unit,
    onNewSmsReceived: () -> Unit,
    smsOtpValidationUiState: UpdateCeilingSmsAuthenticationState,
    smsReAuthUiState: ReAuthenticationStatus,
) {
    var askReAuthenticationConfirmDialog by remember { mutableStateOf(false) }
    // expired and wrongLink stay as MutableState objects, not delegated vars, because the error
    // dialogs below take the state itself through visible.
    val expired = remember { mutableStateOf(false) }
    val wrongLink = remember { mutableStateOf(false) }
    
    // Keyed on the state value, so each new validation state is handled once, and Loading is
    // ignored. Any state other than Timeout, Success or Error falls into the last branch and sets
    // wrongLink.
    LaunchedEffect(smsOtpValidationUiState) {
        if (smsOtpValidationUiState != UpdateCeilingSmsAuthenticationState.Loading) {
            if (smsOtpValidationUiState == UpdateCeilingSmsAuthenticationState.Timeout) {
                expired.value = true
            } else if (smsOtpValidationUiState == UpdateCeilingSmsAuthenticationState.Success) {
                onSmsCodeValidated()
            } else if (smsOtpValidationUiState == UpdateCeilingSmsAuthenticationState.Error) {
                onError()
            } else {
                wrongLink.value = true
            }
        }
    }
    // Idle is ignored. Authenticated restarts the view model's timeout through onNewSmsReceived,
    // NotAuthenticated calls onError, and any other status does nothing.
    LaunchedEffect(smsReAuthUiState) {
        if (smsReAuthUiState != ReAuthenticationStatus.Idle) {
            if (smsReAuthUiState == ReAuthenticationStatus.Authenticated) {
                onNewSmsReceived()
            } else if (smsReAuthUiState == ReAuthenticationStatus.NotAuthenticated) {
                onError()
            }
        }
    }

    SmsWaitingScreenContent(
        text = stringResource(R.string.sms_auth_waiting_screen_text),
        onCancel = { askReAuthenticationConfirmDialog = true }
    )
    if (askReAuthenticationConfirmDialog) {
        // Confirm calls reAuthenticate. In this code the flag is reset only in onDismissRequest.
        MCAlertDialog(
            onDismissRequest = {
                askReAuthenticationConfirmDialog = false
            },
            confirmButtonText = stringResource(R.string.sms_did_not_receive_sms_dialog_confirm_text),
            onConfirm = reAuthenticate,
            dismissButtonText = stringResource(R.string.sms_did_not_receive_sms_dialog_cancel_text),
            titleText = stringResource(R.string.sms_did_not_receive_sms_dialog_title_text),
            messageText = stringResource(R.string.sms_did_not_receive_sms_dialog_message_text),
        )
    }
    // Bound to expired, which is set on Timeout. Confirming calls onCloseScreen.
    MCCommonGeneralErrorDialog(
        message = stringResource(R.string.sms_expired_text),
        visible = expired,
        onConfirm = onCloseScreen
    )
    // Bound to wrongLink, which is set for validation states that match no other branch.
    // Confirming also calls onCloseScreen.
    MCCommonGeneralErrorDialog(
        message = stringResource(R.string.sms_wrong_link_text),
        visible = wrongLink,
        onConfirm = onCloseScreen
    )
}
