/*
 * Renders the screen where the user types the activation code received by post for a phone number,
 * and reacts to the view model's two flows. `uiState` decides between a spinner, the code-entry
 * content and a fatal error dialog. `eventState` is turned into boolean flags for the content and
 * also triggers one-off reactions: navigating on `Activated` and showing an error on
 * `NetworkError`. The content keeps local state for the typed code and the "missing code" dialog,
 * and sends the typed string to `activatePhoneNumber` when the user validates. A separate dialog
 * composable shows at most one dialog, and the manually opened dialog takes priority.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.postal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import fr.lorveto.anr.presentation.activation.PostalActivationCodeViewModel
import fr.lorveto.anr.presentation.activation.PostalActivationEvent
import fr.lorveto.anr.presentation.activation.PostalActivationUiState
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.composable.textfield.MCSimpleOtpTextField
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun PostalActivationCodeScreen(
    postalActivationCodeViewModel: PostalActivationCodeViewModel,
    onSuccessfulActivation: () -> Unit,
    onRequestChangeNumber: () -> Unit,
    onRequestNewCode: () -> Unit,
    finish: () -> Unit,
) {
    // System back calls the same `finish` as the toolbar back button, so both leave the screen the
    // same way.
    BackHandler {
        finish()
    }

    // Both flows are collected as Compose state, so any emission recomposes this whole function
    // and re-evaluates both `when` blocks below.
    val uiState by postalActivationCodeViewModel.uiState.collectAsState()
    val dialogState by postalActivationCodeViewModel.eventState.collectAsState()

    ScreenContent(
        title = stringResource(id = R.string.phone_number_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = finish,
    ) {
        // Binding `uiState` to a local `val` lets the ready branch smart-cast and read
        // `phoneNumber`. Any state not listed falls to the `else` branch and draws nothing.
        when (val state = uiState) {
            PostalActivationUiState.Loading -> MCCircularProgressIndicator()
            is PostalActivationUiState.PostalActivationPhoneNumberInfoReadyUiState -> {
                val phoneNumber = state.phoneNumber

                // Each flag tests the same `dialogState`, so at most one of the four is true in
                // any composition.
                val isInvalidCode = dialogState is PostalActivationEvent.InvalidCode

                val isActivating = dialogState is PostalActivationEvent.Activating

                // `isExpired` is derived from `UpdateRequired` and `isBadCode` from `Blocked`.
                // These two flags select the dialog in `PostalActivationCodeDialogs`.
                val isExpired = dialogState is PostalActivationEvent.UpdateRequired

                val isBadCode = dialogState is PostalActivationEvent.Blocked

                PostalActivationCodeScreenContent(
                    phoneNumber = phoneNumber,
                    isInvalidCode = isInvalidCode,
                    isActivating = isActivating,
                    isExpired = isExpired,
                    isBadCode = isBadCode,
                    onModifyNumberClick = onRequestChangeNumber,
                    onRequestNewCode = onRequestNewCode,
                    onActivate = postalActivationCodeViewModel::activatePhoneNumber,
                )
            }
            // A failed load shows the general error dialog, and confirming it leaves the screen
            // through `finish`.
            PostalActivationUiState.Failed -> MCCommonGeneralErrorDialog(onConfirm = finish)
            else -> Unit
        }

        when (dialogState) {
            // This branch runs during composition, so it would run again on every recomposition
            // that still sees `Activated`. The event is reset before `onSuccessfulActivation` is
            // called.
            PostalActivationEvent.Activated -> {
                postalActivationCodeViewModel.resetEventState()
                onSuccessfulActivation()
            }
            // This error dialog has no confirm action passed, unlike the `Failed` case above, so
            // it does not close the screen.
            PostalActivationEvent.NetworkError -> MCCommonGeneralErrorDialog()
            // These events need no side effect here because they are already shown through the
            // flags passed to the content.
            PostalActivationEvent.UpdateRequired,
            PostalActivationEvent.Blocked,
            PostalActivationEvent.InvalidCode,
            PostalActivationEvent.Activating,
            PostalActivationEvent.Idle,
            -> Unit
        }
    }
}

/**
 * Stateless apart from two locally remembered values; all server outcomes arrive through the
 * boolean flags. `isExpired` and `isBadCode` default to `false`.
 */
@Composable
private fun PostalActivationCodeScreenContent(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    isInvalidCode: Boolean,
    isActivating: Boolean,
    isExpired: Boolean = false,
    isBadCode: Boolean = false,
    onModifyNumberClick: () -> Unit,
    onRequestNewCode: () -> Unit,
    onActivate: (String) -> Unit,
) {
    // Uses `remember`, not `rememberSaveable`, so an open "missing code" dialog closes after a
    // configuration change.
    val showAlreadyRequestedDialog = remember { mutableStateOf(false) }

    // The dialogs open in their own window, so where they sit in this layout does not affect where
    // they appear.
    PostalActivationCodeDialogs(
        phoneNumber = phoneNumber,
        showAlreadyRequestedDialog = showAlreadyRequestedDialog,
        isExpired = isExpired,
        isBadCode = isBadCode,
        onGetNewCodeClick = onRequestNewCode,
        onModifyNumberClick = onModifyNumberClick,
    )

    // Shared between the OTP field, which writes it, and the validate button, which reads it.
    // Nothing here checks its length, so an empty or partial code is sent as is.
    val otpCode = remember { mutableStateOf("") }

    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.bg_white_color)),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.phone_number_waiting_activation_code_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.darkerGrey),
                    style = AppTheme.titleStyle,
                )

                Text(
                    text = phoneNumber,
                    style = AppTheme.bodyStyle,
                    color = colorResource(id = R.color.darkerGrey),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                )

                PostalActivationCodeOtpField(
                    otpCode = otpCode,
                    isInvalidCode = isInvalidCode,
                    showErrorDialog = remember { mutableStateOf(false) },
                )

                Spacer(
                    modifier = Modifier.height(24.dp),
                )

                // This link only opens the "already requested" dialog; asking for a new code
                // happens from that dialog's confirm button.
                fr.lorveto.compose.legacyui.composable.button.MCTextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textStyle = AppTheme.linkStyle.copy(color = colorResource(id = R.color.pureGrey)),
                    text = stringResource(id = R.string.phone_number_missing_activation_code_title),
                    onClick = { showAlreadyRequestedDialog.value = true },
                )
            }
        }

        // While the activation event is `Activating`, the validate button is replaced by a
        // spinner, so the same code cannot be submitted again until the event changes.
        if (!isActivating) {
            MCButtons.PrimaryButton(
                modifier = Modifier
                    .padding(24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.validate),
                onClick = { onActivate(otpCode.value) },
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(24.dp),
                color = colorAccent(),
            )
        }
    }
}

/**
 * Chooses at most one dialog. The user-opened "already requested" dialog wins, so while it is
 * showing no expired or blocked dialog appears even if a flag is true. Between those two,
 * `isExpired` is checked first. If no condition holds, nothing is drawn.
 */
@Composable
private fun PostalActivationCodeDialogs(
    phoneNumber: String,
    showAlreadyRequestedDialog: MutableState<Boolean>,
    isExpired: Boolean,
    isBadCode: Boolean,
    onGetNewCodeClick: () -> Unit,
    onModifyNumberClick: () -> Unit,
) {
    if (showAlreadyRequestedDialog.value) {
        // Dismissing clears the shared flag, which hides this dialog on the next composition.
        MCAlertDialog(
            onDismissRequest = {
                showAlreadyRequestedDialog.value = false
            },
            confirmButtonText = stringResource(R.string.phone_number_get_new_code),
            onConfirm = onGetNewCodeClick,
            dismissButtonText = stringResource(
                R.string.phone_number_get_new_code_cancel,
            ),
            titleText = stringResource(R.string.phone_number_activation_code_already_requested_title),
            messageText = stringResource(R.string.phone_number_activation_code_already_requested_description),
        )
    } else {
        when {
            isExpired ->
                PostalActivationCodeDialog(
                    title = stringResource(R.string.phone_number_expired_activation_code_title),
                    text = stringResource(
                        R.string.phone_number_expired_activation_code_message,
                        phoneNumber,
                    ),
                    onModifyNumberClick = onModifyNumberClick,
                    onGetNewCodeClick = onGetNewCodeClick,
                )

            isBadCode -> {
                PostalActivationCodeDialog(
                    title = stringResource(R.string.phone_number_bad_activation_code_title),
                    text = stringResource(
                        R.string.phone_number_bad_activation_code_message,
                        phoneNumber,
                    ),
                    onModifyNumberClick = onModifyNumberClick,
                    onGetNewCodeClick = onGetNewCodeClick,
                )
            }
        }
    }
}

/**
 * Text entry for the code. It writes each edit into the hoisted `otpCode`, turns its error styling
 * on from `isInvalidCode`, and shows an error line plus a hint under the field.
 */
@Composable
private fun PostalActivationCodeOtpField(
    modifier: Modifier = Modifier,
    otpCode: MutableState<String>,
    isInvalidCode: Boolean,
    showErrorDialog: MutableState<Boolean>,
) {
    Column(modifier = modifier) {
        val focusRequester = remember { FocusRequester() }

        // Keyed on `Unit`, so focus is requested only once, when the field first enters
        // composition. It runs after composition, by which point the `focusRequester` is attached
        // to the text field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // `clipToBounds` hides the overflow created by the wider inner column. For example, if
        // `maxWidth` is 300 dp, the column is 316 dp wide and starts at -8 dp, so 8 dp on each
        // side is clipped. `wrapContentWidth(unbounded = true)` is what lets the column exceed the
        // incoming 300 dp constraint.
        BoxWithConstraints(modifier = Modifier.clipToBounds()) {
            // Field is 16 dp wider than the available width and shifted left by half of it
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(align = Alignment.Start, unbounded = true)
                    .width(this.maxWidth + 16.dp)
                    .offset(x = (-8).dp),
            ) {
                // Each edit replaces `otpCode` with the field's full current text. The second
                // callback value is stored in `showErrorDialog`.
                MCSimpleOtpTextField(
                    onOtpModified = { newValue, showError ->
                        otpCode.value = newValue
                        showErrorDialog.value = showError
                    },
                    maxLength = 5,
                    text = otpCode.value,
                    isError = isInvalidCode,
                    focusRequester = focusRequester,
                )
            }
        }

        // The message is tied to the `InvalidCode` event, so it disappears as soon as the view
        // model emits any other event, for example `Activating` on the next attempt.
        if (isInvalidCode) {
            Text(
                text = stringResource(R.string.phone_number_activation_code_incorrect),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.error,
                style = AppTheme.normal,
            )
        }

        Spacer(
            modifier = Modifier.height(8.dp),
        )

        Text(
            text = stringResource(id = R.string.phone_number_enter_activation_code_title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.pureGrey),
            textAlign = TextAlign.Center,
            style = AppTheme.normal,
        )
    }
}

/**
 * A blocking dialog: `onDismissRequest` does nothing, and back-press and outside-click dismissal
 * are turned off, so the user must choose one of the two buttons. The confirm slot holds "modify
 * number" and the dismiss slot holds "get new code". The dialog stays visible as long as the
 * caller keeps composing it.
 */
@Composable
private fun PostalActivationCodeDialog(
    title: String,
    text: String,
    onModifyNumberClick: () -> Unit,
    onGetNewCodeClick: () -> Unit,
) {
    AlertDialog(
        text = {
            Text(
                text = text,
                color = colorResource(id = R.color.mineShaft),
                style = AppTheme.bodyStyle,
            )
        },
        title = {
            Text(
                text = title,
                color = colorResource(id = R.color.mineShaft),
                style = AppTheme.bodyStyle,
            )
        },
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                modifier = Modifier,
                onClick = onModifyNumberClick,
                colors = ButtonDefaults.textButtonColors(contentColor = colorAccent()),
            ) {
                Text(stringResource(id = R.string.phone_number_modify_title))
            }
        },
        dismissButton = {
            TextButton(
                modifier = Modifier,
                onClick = onGetNewCodeClick,
                colors = ButtonDefaults.textButtonColors(contentColor = colorAccent()),
            ) {
                Text(stringResource(id = R.string.phone_number_get_new_code))
            }
        },
        shape = RectangleShape,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}
