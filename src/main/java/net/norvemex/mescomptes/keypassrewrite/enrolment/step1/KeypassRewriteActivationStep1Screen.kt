/*
 * Renders the first step of an activation flow as one Compose screen: a device-name field, the
 * phone number on record with a link to an info dialog, and a button that starts activation by
 * SMS. The field value, error flag, dialog visibility and button enablement come from the display
 * model, and each click or text change goes out through a callback lambda. The screen itself holds
 * three pieces of local state: a loader flag, a focus flag and a shared interaction source. The
 * loader flag is written during composition from the current Step1State. The field and the button
 * read it to disable input and show the spinner.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step1

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCLoadingButton
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1.KeypassRewriteActivationStep1DisplayModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1.Step1State
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.enrolment.component.KeypassActivationSubTitle

/**
 * Typing changes what is shown only after the caller passes a new display model in response to
 * onDeviceNameChanged, because the field's value is read from displayModel.deviceName. Every
 * callback defaults to a no-op, so the screen can be called with only state and displayModel.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KeypassRewriteActivationStep1Screen(
    modifier: Modifier = Modifier,
    state: Step1State,
    displayModel: KeypassRewriteActivationStep1DisplayModel,
    onActivateBySms: () -> Unit = {},
    onDeviceNameChanged: (String) -> Unit = {},
    onInfoDialogChange: (Boolean) -> Unit = {},
    onSuccess: () -> Unit = {},
) {
    // The loader flag survives recompositions and starts false. Only the when block on Step1State
    // at the end sets it, and it is read through readFlag to disable the field and drive the
    // button spinner.
    val showLoader = remember { mutableStateOf(false) }
    // The indicator line and the decoration box share one interaction source, so both see the same
    // focus and press interactions and draw the same focused state.
    val interactionSource = remember { MutableInteractionSource() }
    // Holds the field's focus as reported by onFocusChanged; it only feeds the clear icon's tint,
    // while the indicator line takes focus from interactionSource.
    val isDeviceNameFocused = remember { mutableStateOf(false) }

    // Clear icon tint: the error color wins, otherwise it follows the field's focus.
    fun resolveColor(
        displayModel: KeypassRewriteActivationStep1DisplayModel,
        isDeviceNameFocused: MutableState<Boolean>,
        default: Color,
        focusColor: Color,
        noFocusColor: Color,
    ): Color = if (displayModel.deviceNameError) {
        // The caller passes redError as default, so a field in error gets a red icon even while
        // focused, rather than the accent color.
        default
    } else {
        // Reading .value here runs inside the trailing icon's composition, which subscribes that
        // scope to focus changes, so the tint updates when focus moves.
        if (isDeviceNameFocused.value) focusColor else noFocusColor
    }

    // writeFlag and readFlag simply set and get MutableState.value. A read through readFlag still
    // registers with the snapshot system, so each composable that calls it recomposes when the
    // loader flag changes.
    fun writeFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }

    fun readFlag(flag: MutableState<Boolean>): Boolean = flag.value

    // The info dialog, the scrolling content and the state-driven error dialog are all children of
    // this full-screen white Box, so they are composed together on each pass.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        contentAlignment = Alignment.Center
    ) {
        // Visibility comes only from displayModel.showInfoDialog. The link below asks to show it
        // with onInfoDialogChange(true) and the confirm button asks to hide it with false, so it
        // stays up until the caller flips the flag.
        if (displayModel.showInfoDialog) {
            // onDismissRequest is a no-op, so back presses and outside taps do not close the
            // dialog; only the confirm button leads to it closing.
            MCAlertDialog(
                onDismissRequest = {},
                confirmButtonText = stringResource(R.string.keypass_enr01_phone_more_button),
                onConfirm = { onInfoDialogChange(false) },
                titleText = stringResource(R.string.keypass_enr01_phone_more_title),
                messageText = stringResource(R.string.keypass_enr01_phone_more_text),
            )
        }
        // The whole form sits in a single lazy item, so it scrolls as one block when it is taller
        // than the screen.
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillParentMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // uppercase() applies invariant-locale rules, so the subtitle's casing does
                    // not change with the device language.
                    val subLabel = stringResource(R.string.keypass_enr01_sub_label).uppercase()
                    KeypassActivationSubTitle(step = stringResource(R.string.keypass_enr01_sub_label_step_one), text = subLabel)
                    Column(Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 39.dp, vertical = 18.dp)) {
                        // The name line is left out entirely when lastName is null; an empty
                        // string would still emit an empty Text.
                        displayModel.lastName?.let { lastName ->
                            Text(
                                text = lastName,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterHorizontally),
                                color = colorResource(R.color.black),
                                textAlign = TextAlign.Center,
                                style = AppTheme.titleStyle
                            )
                        }
                        // The indicator line and the decoration box are set up separately, so both
                        // must get the same enabled, isError and interactionSource values for the
                        // underline and the decoration to agree.
                        BasicTextField(
                            modifier = with(TextFieldDefaults) {
                                Modifier
                                    .fillMaxWidth()
                                    .indicatorLine(
                                        enabled = !readFlag(showLoader),
                                        isError = displayModel.deviceNameError,
                                        interactionSource = interactionSource,
                                        colors = textFieldColors(
                                            focusedIndicatorColor = colorAccent(),
                                            errorIndicatorColor = colorResource(R.color.redError),
                                            disabledIndicatorColor = colorResource(R.color.doveGray),
                                            unfocusedIndicatorColor = colorResource(R.color.doveGray),
                                        )
                                    )
                            }
                                .onFocusChanged {
                                    // This is the only place isDeviceNameFocused is written, and
                                    // only the clear icon's tint reads it.
                                    isDeviceNameFocused.value = it.isFocused
                                }
                                .padding(top = 32.dp),
                            value = displayModel.deviceName,
                            onValueChange = { onDeviceNameChanged(it) },
                            enabled = !readFlag(showLoader),
                            textStyle = AppTheme.bodyStyle,
                            decorationBox = { innerTextField ->
                                TextFieldDefaults.TextFieldDecorationBox(
                                    value = displayModel.deviceName,
                                    innerTextField = innerTextField,
                                    isError = displayModel.deviceNameError,
                                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
                                    enabled = !readFlag(showLoader),
                                    singleLine = false,
                                    visualTransformation = VisualTransformation.None,
                                    interactionSource = interactionSource,
                                    contentPadding = PaddingValues(0.dp),
                                    label = {},
                                    trailingIcon = {
                                        Icon(
                                            imageVector = Icons.Filled.Clear, contentDescription = null,
                                            modifier = Modifier.clickable {
                                                // Clearing sends an empty string through the same
                                                // callback as typing, and this screen does no
                                                // checking of its own on the empty name.
                                                onDeviceNameChanged("")
                                            },
                                            tint = resolveColor(
                                                displayModel = displayModel,
                                                isDeviceNameFocused = isDeviceNameFocused,
                                                default = colorResource(R.color.redError),
                                                focusColor = colorAccent(),
                                                noFocusColor = colorResource(R.color.doveGray),
                                            ),
                                        )
                                    },
                                )
                            }
                        )
                        // The error text shows only when deviceNameError is true, the same flag
                        // that turns the indicator line and the clear icon red.
                        if (displayModel.deviceNameError) {
                            Text(
                                stringResource(R.string.keypass_enr01_error_device_name),
                                color = Color.Red,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 5.dp),
                                style = AppTheme.errorStyle
                            )
                        }
                        Text(
                            text = stringResource(R.string.keypass_enr01_device_name_label),
                            style = AppTheme.captionStyle(), color = colorResource(R.color.textLightGrey), modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 7.dp)
                        )
                        Text(
                            text = stringResource(R.string.keypass_enr01_activate_cd_label),
                            style = AppTheme.labelStyle, color = colorResource(R.color.darkerGrey), modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 40.dp)
                        )
                        Text(
                            text = stringResource(R.string.keypass_enr01_phone_more_title).uppercase(),
                            style = LegacyTextStyles.sectionTitleStyle, color = colorResource(R.color.pureGrey), modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                        )
                        // The phone number is displayed exactly as the display model provides it;
                        // no formatting is applied here.
                        Text(
                            text = displayModel.phoneNumber, style = AppTheme.bodyStyle, color = colorResource(R.color.forgotten_password_grey_text_methods),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 3.dp)
                        )
                        // Tapping this text only asks for the info dialog through
                        // onInfoDialogChange(true); the number itself is not changed here.
                        Text(
                            text = stringResource(R.string.keypass_enr01_phone_incorrect),
                            style = AppTheme.linkStyle, color = colorResource(R.color.textLightGrey), modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 3.dp)
                                .clickable {
                                    onInfoDialogChange(true)
                                }
                        )

                        // The button is aligned to the bottom center of this box, which has 22dp
                        // of padding below it.
                        Box(Modifier
                            .padding(bottom = 22.dp)
                            .fillMaxWidth()
                            .weight(1f)) {
                            // Enablement depends only on displayModel.isButtonEnabled and the
                            // spinner only on the local loader flag; the screen does not link the
                            // two.
                            MCLoadingButton(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                text = stringResource(R.string.keypass_enr01_activate_by_sms_button),
                                enabled = displayModel.isButtonEnabled,
                                spinnerVisible = readFlag(showLoader),
                                onClick = { onActivateBySms() },
                            )
                        }
                    }
                }
            }
        }
        // The state is read on every recomposition, so these branches run as side effects of
        // composition rather than once per transition. onSuccess() runs in an effect keyed on the
        // state, so it is called once when the state becomes Success.
        when (state) {
            is Step1State.Loading -> {
                // Loading sets the flag, which disables the field and shows the spinner wherever
                // the flag is read.
                writeFlag(showLoader, true)
            }

            is Step1State.ErrorWithMessage -> {
                // The error dialog is emitted only while the state stays ErrorWithMessage; once the
                // state changes it leaves the composition.
                MCCommonGeneralErrorDialog(message = state.message)
                // Leaving Loading for an error clears the flag, so the field can be edited again
                // while the error dialog is shown.
                writeFlag(showLoader, false)
            }

            is Step1State.Success -> {
                // The caller is notified once from the effect; the loader is reset on this pass.
                LaunchedEffect(state) { onSuccess() }
                writeFlag(showLoader, false)
            }

            is Step1State.Idle -> {
                // Idle also clears the flag. Any other Step1State subtype falls to the empty else
                // branch and leaves the flag as it was.
                writeFlag(showLoader, false)
            }

            else -> {}
        }
    }
}
