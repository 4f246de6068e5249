/*
 * Renders a full-screen dimmed pop-in whose content follows the PopInState emitted by the view
 * model's stateFlow. An idle state shows a confirmation dialog, validating and cancelling states
 * show a spinner with a message, and a failed state shows a general error dialog. Validated and
 * cancelled states draw nothing and instead call onAuthenticated or onFinish through a
 * LaunchedEffect. The screen only reads state. Button taps are forwarded to the callbacks passed
 * in, so any state change must come from outside these composables.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInState
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInViewModel
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

@Composable
fun Af90KeyPassLocalPopInScreen(
    viewModel: PopInViewModel,
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    onAuthenticated: () -> Unit,
    onFinish: () -> Unit
){
    // Back presses are consumed and ignored while the pop-in is shown
    BackHandler(onBack = {})

    // collectAsState recomposes the screen on each new emission, and the when below reads
    // state.value to pick what to draw.
    val state = viewModel.stateFlow.collectAsState()

    // The half-transparent black backdrop is drawn for every state, including those whose branch
    // draws nothing, so the screen underneath stays dimmed.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.black_50_percent_alpha)),
        content = {
            when (state.value) {
                // In the idle state the only way forward is through the dialog's two buttons,
                // because onDismissRequest and back presses are both ignored.
                PopInState.IdleState -> Af90KeyPassDialog(
                    onContinue = onContinue,
                    onCancel = onCancel
                )
                // The spinner's label is the only difference between validating and cancelling,
                // and neither state accepts any input.
                PopInState.ValidatingState -> Af90KeyPassProcessing(
                    stringResource(id = R.string.af90_keypass_popin_processing)
                )
                PopInState.CancellingState -> Af90KeyPassProcessing(
                    stringResource(id = R.string.af90_keypass_popin_cancellation_processing)
                )
                PopInState.ValidatedState -> {
                    // LaunchedEffect keyed on Unit runs the callback once when this branch enters
                    // composition, not on each recomposition. Leaving this state and then coming
                    // back would launch it again.
                    LaunchedEffect(Unit) { onAuthenticated() }
                }
                PopInState.CancelledState -> {
                    // A cancelled flow ends through onFinish, the same callback the error dialog's
                    // confirm button uses.
                    LaunchedEffect(Unit) { onFinish() }
                }
                PopInState.FailedState -> {
                    // On failure the user must confirm the error dialog before onFinish runs.
                    MCCommonGeneralErrorDialog(onConfirm = onFinish)
                }
                else ->{
                    /* DO NOTHING */
                }
            }
        }
    )

}

/**
 * The empty onDismissRequest keeps taps outside the dialog from closing it, so only Continue or
 * Cancel can act.
 */
@Composable
fun Af90KeyPassDialog(onContinue: () -> Unit, onCancel: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = onContinue,
                colors = ButtonDefaults.textButtonColors(contentColor = colorAccent()),
                content = { Text(text = stringResource(id = R.string.af90_keypass_popin_continue)) }
            )
        },
        dismissButton = {
            TextButton(
                onClick = onCancel,
                colors = ButtonDefaults.textButtonColors(contentColor = colorAccent()),
                content = { Text(text = stringResource(id = R.string.af90_keypass_popin_cancel)) }
            )
        },
        title = { Text(text = stringResource(id = R.string.af90_keypass_popin_title)) },
        text = { Text(text = stringResource(id = R.string.af90_keypass_popin_message)) }
    )
}

/**
 * Draws a 55dp accent-coloured disc 144dp below the top with a white spinner inside, and the given
 * text 40dp under it.
 */
@Composable
fun Af90KeyPassProcessing(content: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Box(
                modifier = Modifier
                    .padding(top = 144.dp)
                    .size(55.dp)
                    .background(colorAccent(), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A 34dp spinner inside the 55dp disc leaves a 10.5dp margin on each side.
                CircularProgressIndicator(
                    modifier = Modifier.size(34.dp),
                    color = colorResource(id = R.color.white)
                )
            }

            Text(
                modifier = Modifier.padding(top = 40.dp),
                text = content,
                color = colorResource(id = R.color.textWhite),
                style = AppTheme.normal
            )
        }
    )
}
