/*
 * Renders the phone SMS waiting screen with back handling, a resend confirmation dialog and an
 * optional error dialog. Cancel in the waiting content opens the resend dialog through local
 * showDialog state. Any non-null error resource shows an error dialog whose confirm goes back.
 */
package net.norvemex.mescomptes.digitizedpin.sms

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.screen.SmsWaitingScreenContent
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

// Phone layout of the screen shown while the digitized PIN SMS is awaited
@Composable
internal fun PhoneWaitingScreen(
    onBack: () -> Unit = {},
    onResend: () -> Unit = {},
    @StringRes
    errorMessageRes: Int? = null,
) {
    // Remembered across recompositions so the resend dialog stays open until dismissed; starts
    // closed.
    var showDialog by remember { mutableStateOf(false) }
    // System back calls onBack, just like the toolbar back button.
    BackHandler(onBack = onBack)
    ScreenContent(
        title = stringResource(id = R.string.digitized_pin_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBack,
    ) {
        SmsWaitingScreenContent(
            text = stringResource(id = R.string.digitized_pin_sms_text),
            onCancel = { showDialog = true }
        )
        if (showDialog) {
            // Only dismissal clears showDialog; onConfirm calls onResend without changing it.
            MCAlertDialog(
                onDismissRequest = { showDialog = false },
                confirmButtonText = stringResource(id = R.string.sms_did_not_receive_sms_dialog_confirm_text),
                onConfirm = { onResend() },
                dismissButtonText = stringResource(id = R.string.sms_did_not_receive_sms_dialog_cancel_text),
                titleText = stringResource(id = R.string.sms_did_not_receive_sms_dialog_title_text),
                messageText = stringResource(id = R.string.sms_did_not_receive_sms_dialog_message_text),
            )
        }
        // Independent of showDialog, so the error and resend dialogs can both be shown.
        errorMessageRes?.let {
            MCCommonGeneralErrorDialog(
                message = stringResource(id = it),
                onConfirm = onBack,
            )
        }
    }
}
