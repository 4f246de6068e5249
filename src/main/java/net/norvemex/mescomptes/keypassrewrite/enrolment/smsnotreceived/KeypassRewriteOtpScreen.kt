/*
 * Shows the code-entry step of an activation flow by turning each OtpVerificationState into either
 * the code-entry layout (OtpScreen) or a full-screen error layout (ErrorScreen).
 * KeypassRewriteOtpScreen keeps the typed code in its own saved state and passes it to every
 * OtpScreen branch, so the digits stay in place as the state moves between those branches. Only
 * edits that the text field flags are passed on to onOtpChanged. ErrorScreen adds a get-new-code
 * button only when that callback is given, and any state the when does not match draws nothing.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.MCOtpTextField
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.theme.AppColors
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.OtpVerificationState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.enrolment.component.KeypassActivationSubTitle

/**
 * Entry point driven by otpState alone; every callback defaults to a no-op, so a caller only wires
 * the events it needs, and modifier reaches only the two ErrorScreen branches.
 */
@Composable
fun KeypassRewriteOtpScreen(
    modifier: Modifier = Modifier,
    otpState: OtpVerificationState,
    onResend: () -> Unit = {},
    onOtpChanged: (String) -> Unit = {},
    onGetNewCode: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Starts empty and, being saveable, outlives recomposition and configuration changes; it is
    // the single source of the text shown in every OtpScreen branch.
    val code = rememberSaveable { mutableStateOf("") }
    // Keyed on code and onOtpChanged so the same lambda instance is reused until the callback
    // changes; with updateState false the field still shows newCode but onOtpChanged is not
    // called.
    val onOtpChange = remember(code, onOtpChanged) {
        { newCode: String, updateState: Boolean ->
            code.value = newCode
            // code.value was just set to newCode, so the caller receives exactly the edited text.
            if (updateState) {
                onOtpChanged(code.value)
            }
        }
    }

    when (otpState) {
        is OtpVerificationState.Verified -> {
            // Verified keeps the entered code visible and adds the loader under the description.
            OtpScreen(showLoader = true, otpText = code.value, onOtpModified = onOtpChange)
        }

        is OtpVerificationState.IncorrectOtp -> {
            // IncorrectOtp keeps the typed code rather than clearing it and shows the state's
            // message in red under the field.
            OtpScreen(
                otpText = code.value,
                errorText = otpState.message,
                onOtpModified = onOtpChange
            )
        }

        is OtpVerificationState.Expired -> {
            // While Expired, the loader shows during the resend that the effect below starts.
            OtpScreen(showLoader = true, otpText = code.value, onOtpModified = onOtpChange)
            // Keyed on Unit, so onResend runs once each time this branch enters composition, not
            // on every recomposition; it runs again only if the state leaves Expired and later
            // returns.
            LaunchedEffect(Unit) {
                onResend()
            }
        }

        is OtpVerificationState.Timeout -> {
            // No onGetNewCode is passed, so the Timeout screen offers only the close button.
            ErrorScreen(
                modifier = modifier,
                errorText  = stringResource(R.string.keypass_otp_error_expired_text),
                errorDescription = stringResource(R.string.keypass_otp_error_expired_description),
                onCloseClick = onClose
            )
        }

        is OtpVerificationState.Locked -> {
            // Locked passes onGetNewCode, so both the get-new-code and close buttons appear.
            ErrorScreen(
                modifier = modifier,
                errorText = stringResource(R.string.keypass_otp_error_max_reach_text),
                errorDescription = stringResource(R.string.keypass_otp_error_max_reach_description),
                onGetNewCode = onGetNewCode,
                onCloseClick = onClose
            )
        }

        is OtpVerificationState.ErrorWithMessage -> {
            // Created with true each time the ErrorWithMessage branch is entered, so a new
            // ErrorWithMessage always shows the dialog once; dismissing it only lasts while the state
            // stays ErrorWithMessage.
            val showDialog = remember { mutableStateOf(true) }

            // Reuses onOtpChange for the code itself and only adds the dialog reopening on top.
            OtpScreen(otpText = code.value, onOtpModified = { newCode, updateState ->
                onOtpChange(newCode, updateState)
                if (updateState) {
                    // An edit that reports to onOtpChanged reopens the dialog, since the state is
                    // still ErrorWithMessage until a new state arrives.
                    showDialog.value = true
                }
            })

            if (showDialog.value) {
                // Keyed on showDialog so one stable lambda serves both outside dismissal and the
                // OK button; both only hide the dialog and send no event.
                val onDismiss = remember(showDialog) {
                    { showDialog.value = false }
                }
                // The dialog text comes from the current state, so a new ErrorWithMessage with
                // another message updates it in place.
                MCAlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButtonText = stringResource(id = R.string.common_ok),
                    onConfirm = onDismiss,
                    messageText = otpState.message
                )
            }
        }

        is OtpVerificationState.Resent -> {
            // Resent shows the plain entry layout with neither loader nor error line.
            OtpScreen(otpText = code.value, onOtpModified = onOtpChange)
        }

        else -> {

        }
    }
}

/**
 * Stateless layout: the text comes in through otpText, every edit goes out through onOtpModified,
 * and errorText and showLoader only add optional blocks below the field.
 */
@Composable
internal fun OtpScreen(
    modifier: Modifier = Modifier,
    showLoader: Boolean = false,
    errorText: String? = null,
    otpText: String,
    onOtpModified: (newCode: String, updateState: Boolean) -> Unit
) {
    // The caller's modifier applies to this outer box, which fills the screen on white.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        // Centers every child horizontally, which also centers the fixed-size loader box.
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {

            /*  Subtitle with Activation step */
            KeypassActivationSubTitle(
                step = stringResource(R.string.keypass_otp_sub_label_step_two),
                text = stringResource(R.string.keypass_otp_sub_label).uppercase()
            )

            /** OTP code input fields */
            MCOtpTextField(
                modifier = Modifier.padding(top = 40.dp),
                onOtpModified = onOtpModified,
                text = otpText
            )

            /** Error informative message */
            errorText?.let {
                // Shown only when errorText is non-null; the two padding calls add 8dp above and
                // 40dp on each side.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 40.dp),
                    text = it,
                    color = colorResource(R.color.redError),
                    textAlign = TextAlign.Center,
                    style = AppTheme.caption,
                )
            }

            /** Informative message */
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 34.dp),
                text = stringResource(id = R.string.keypass_otp_description),
                color = AppColors.tertiaryColor,
                style = AppTheme.caption,
            )

            /** Loader */
            if (showLoader) {
                // The 120dp top padding pushes the loader well below the text; with a 50dp box,
                // 50dp corners round it into a circle in the accent colour.
                Box(
                    modifier = Modifier
                        .padding(top = 120.dp)
                        .size(50.dp)
                        .background(colorAccent(), RoundedCornerShape(50.dp))
                ) {
                    // White indicator centered inside the accent circle so it stands out against
                    // it.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.white)
                    )
                }
            }

        }
    }
}

/**
 * Full-screen error with an icon, a title, a description and bottom buttons; a non-null
 * onGetNewCode is the only thing that adds the primary button.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    errorText: String,
    errorDescription: String,
    onGetNewCode: (() -> Unit)? = null,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
        contentAlignment = Alignment.Center
    ) {
        // Splits the screen into a content area and a button area stacked vertically.
        Column {
            // weight(1f) gives this column all height left over after the button column, so the
            // message is centered in that space and the buttons stay at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                /** Icon error */
                Image(
                    painterResource(id = R.drawable.ic_keypass_error),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    colorFilter = ColorFilter.tint(
                        colorResource(id = R.color.pureGrey),
                        BlendMode.SrcIn
                    )
                )

                /** Error */
                Text(
                    modifier = Modifier.padding(top = 30.dp),
                    text = errorText,
                    color = colorResource(id = R.color.darkerGrey),
                    textAlign = TextAlign.Center,
                    style = LegacyTextStyles.headline(),
                )

                /** Error description */
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = errorDescription,
                    color = colorResource(id = R.color.darkerGrey),
                    textAlign = TextAlign.Center,
                    style = AppTheme.body(),
                )
            }

            // Takes only the height its buttons need, with 30dp below the last one.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 30.dp)
            ) {

                /**  Get new code button */
                onGetNewCode?.let {
                    // Shown only when a callback is given, above the close button; the close
                    // button's 10dp top padding is applied whether or not this one is present.
                    MCButtons.PrimaryButton(modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.keypass_otp_error_max_reach_get_new_code_button),
                        onClick = it)
                }

                /** Close Keypass activation button */
                MCButtons.GreyButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    text = stringResource(R.string.keypass_button_close),
                    onClick = onCloseClick
                )
            }
        }
    }
}
