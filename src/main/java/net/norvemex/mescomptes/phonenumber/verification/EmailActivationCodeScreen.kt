/*
 * Renders a Compose screen where the user types an activation code received by email and submits
 * it to activate a phone number. EmailActivationCodeStatefulScreen asks the view model to load the
 * phone number info, collects its two state flows and passes them, with callbacks, to
 * EmailActivationCodeScreen. That screen draws the form only in the ready state and sends the
 * typed code upward through onActivate. The view model's resulting ActivationState comes back as a
 * parameter and drives navigation, the incorrect-code flag or a dialog. In the wrapper, the system
 * back key, the top bar back, closing the max-attempts dialog and the general error retry all call
 * finish.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.anr.presentation.activation.ActivationState
import fr.lorveto.anr.presentation.activation.EmailActivationCodeViewModel
import fr.lorveto.anr.presentation.activation.PhoneNumberUiState
import fr.lorveto.anr.presentation.status.PhoneNumberStatusRoute
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.SubtitleTypography
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import java.util.Locale
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Stateless screen: it owns only local UI flags and reports everything else through its callbacks,
 * so the caller decides what activation, reset and closing mean.
 */
@Composable
fun EmailActivationCodeScreen(
    modifier: Modifier = Modifier,
    showStepTwoText: Boolean,
    phoneNumberUiState: PhoneNumberUiState,
    activationState: ActivationState,
    navController: NavHostController,
    onActivate: (String) -> Unit,
    onResetActivation: () -> Unit,
    onCloseDialog: () -> Unit,
    onBack: () -> Unit,
    onGeneralErrorRetry: () -> Unit
) {
    val title = stringResource(id = R.string.phone_number_activation_code)

    // The back arrow in the top bar calls onBack directly; the system back key is handled
    // separately by the stateful wrapper.
    ScreenContent(
        title = title,
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = { onBack() }
    ) {
        // The typed code and its two flags use rememberSaveable, so they survive configuration
        // changes. The dialog flags below use plain remember and reset to hidden when the state is
        // recreated.
        var otpText by rememberSaveable { mutableStateOf("") }
        var isOtpComplete by rememberSaveable { mutableStateOf(false) }
        var isOtpIncorrect by rememberSaveable { mutableStateOf(false) }

        // Dialog visibility is set from the activation effect or from the missing-code button, and
        // cleared by each dialog's confirm action.
        var isErrorDialogVisible by remember { mutableStateOf(false) }
        var isMaxAttemptsVisible by remember { mutableStateOf(false) }
        var isRetryDialogVisible by remember { mutableStateOf(false) }

        val focusManager = LocalFocusManager.current

        // Only the ready state draws the form. The activation effect and the dialogs further down
        // sit outside this when, so they react in every state, including Loading.
        when (phoneNumberUiState) {
            // While loading, the content area stays empty.
            PhoneNumberUiState.Loading -> {
            }

            // The general error dialog's confirm calls onGeneralErrorRetry, which the stateful
            // wrapper maps to finish.
            PhoneNumberUiState.Unavailable -> {
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.white))
                ) {
                    MCCommonGeneralErrorDialog(
                        onConfirm = onGeneralErrorRetry
                    )
                }
            }

            is PhoneNumberUiState.EmailActivationPhoneNumberReadyUiState -> {
                // The outer column scrolls and has a light grey background, which shows below the
                // white block that holds the text and the field.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(colorResource(id = R.color.lightGrey))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.white))
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 20.dp)
                    ) {
                        // The optional step-two heading is controlled entirely by the caller.
                        if (showStepTwoText) {
                            Text(
                                text = stringResource(R.string.validation_code_step2),
                                modifier = Modifier.padding(bottom = 8.dp),
                                color = colorResource(id = R.color.mineShaft),
                                style = LegacySubtitleTheme.textStyle
                            )
                        }

                        Text(
                            text = stringResource(id = R.string.validation_code_explanation),
                            color = colorResource(id = R.color.doveGray),
                            style = AppTheme.body()
                        )

                        Text(
                            text = phoneNumberUiState.addressEmail,
                            modifier = Modifier.padding(top = 8.dp),
                            color = colorResource(id = R.color.mineShaft),
                            style = AppTheme.body()
                        )

                        // The second explanation line, which formats the phone number into its
                        // string, appears only when the ready state carries a non-null phone
                        // number.
                        phoneNumberUiState.phoneNumber?.let {
                            Text(
                                text = stringResource(id = R.string.validation_code_explanation2, it),
                                modifier = Modifier.padding(top = 36.dp),
                                color = colorResource(id = R.color.mineShaft),
                                style = AppTheme.body()
                            )
                        }

                        // The inner column is 16dp wider than the box and shifted 8dp left, so it
                        // spans 8dp past each side. clipToBounds cuts those margins off. For
                        // example, with maxWidth 328dp the column runs from -8dp to 336dp, but
                        // only 0 to 328dp is drawn.
                        BoxWithConstraints(
                            modifier = Modifier
                                .clipToBounds()
                                .padding(top = 12.dp)
                        ) {
                            // With unbounded = true, the column can be measured wider than the
                            // box's maximum width instead of being clamped to it.
                            Column(
                                modifier = Modifier
                                    .wrapContentWidth(align = Alignment.Start, unbounded = true)
                                    .width(maxWidth + 16.dp)
                                    .offset(x = (-8).dp)
                            ) {
                                // The field accepts at most OTP_LENGTH characters. Anything longer
                                // is dropped by onValueChange, so the previous text stays.
                                TextField(
                                    value = otpText,
                                    onValueChange = {
                                        when {
                                            // Typing below the full length disables the validate
                                            // button and clears any earlier incorrect-code error.
                                            // For example, deleting from "12345" to "1234" removes
                                            // the error.
                                            it.length < OTP_LENGTH -> {
                                                otpText = it
                                                isOtpComplete = false
                                                isOtpIncorrect = false
                                            }
                                            // Reaching exactly five characters enables the button
                                            // but leaves isOtpIncorrect as it was. After a Pending
                                            // result, the error stays until the user deletes a
                                            // character. A six-character paste matches neither
                                            // branch and is ignored.
                                            it.length == OTP_LENGTH -> {
                                                otpText = it
                                                isOtpComplete = true
                                            }
                                        }
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    textStyle = SubtitleTypography.subtitle1,
                                    label = {
                                        Text(text = stringResource(id = R.string.phone_number_activation_code))
                                    },
                                    isError = isOtpIncorrect,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(onAny = {
                                        focusManager.clearFocus()
                                    }),
                                    singleLine = true,
                                    colors = TextFieldDefaults.textFieldColors(
                                        textColor = colorResource(id = R.color.mineShaft),
                                        backgroundColor = colorResource(id = R.color.bg_white_color),
                                        cursorColor = colorResource(id = R.color.logo_color),
                                        errorCursorColor = colorResource(id = R.color.colorOpposed),
                                        focusedIndicatorColor = colorResource(id = R.color.logo_color),
                                        unfocusedIndicatorColor = colorResource(id = R.color.pureGrey),
                                        errorIndicatorColor = colorResource(id = R.color.colorOpposed)
                                    )
                                )
                                // The caption appears only after the view model reports Pending
                                // for a submitted code, and it shares the field's error color.
                                if (isOtpIncorrect) {
                                    Text(
                                        text = stringResource(R.string.phone_number_activation_code_incorrect),
                                        modifier = Modifier.padding(start = 16.dp),
                                        color = colorResource(id = R.color.colorOpposed),
                                        style = AppTheme.captionStyle()
                                    )
                                }
                            }
                        }
                        // Opens the retry dialog. The dialog's dismiss action navigates to the
                        // phone number route, and its confirm only hides it.
                        MCTextButton(
                            modifier = Modifier.padding(top = 16.dp),
                            text = stringResource(R.string.phone_number_missing_activation_code_title),
                            onClick = { isRetryDialogVisible = true }
                        )
                    }

                    // The button stays disabled until the field holds exactly OTP_LENGTH
                    // characters, and on click it sends the current text to onActivate.
                    BottomButtons(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 36.dp),
                        enabled = isOtpComplete,
                        onClick = { onActivate(otpText) }
                    )
                }
            }
        }

        // Reacts to each new activation state; the state is reset to idle when the effect is disposed
        DisposableEffect(key1 = activationState) {
            // Because the effect is keyed on activationState, each change first runs the previous
            // onDispose, which calls onResetActivation, and then handles the new value here.
            // Leaving the composition also triggers the reset.
            when (activationState) {
                ActivationState.Loading -> {
                }

                // On success, the screen navigates forward to the confirmation route instead of
                // showing any message.
                ActivationState.Activated -> {
                    navController.navigate(PhoneNumberStatusRoute.SuccessConfirmation.route)
                }

                ActivationState.NetworkError -> {
                    isErrorDialogVisible = true
                }

                // Pending is treated as a rejected code: it turns the field red and shows the
                // incorrect-code caption.
                ActivationState.Pending -> {
                    isOtpIncorrect = true
                }

                // Blocked shows the max-attempts dialog. Its dismiss button calls onCloseDialog,
                // which is finish in the stateful wrapper.
                ActivationState.Blocked -> {
                    isMaxAttemptsVisible = true
                }
            }
            onDispose {
                onResetActivation()
            }
        }

        // Confirming only hides this dialog and leaves the form on screen. Dismissing hands
        // control to onCloseDialog.
        if (isMaxAttemptsVisible) {
            MCAlertDialog(
                onDismissRequest = {},
                onConfirm = {
                    isMaxAttemptsVisible = false
                },
                titleText = stringResource(R.string.validation_error_retry).uppercase(Locale.ROOT),
                onDismiss = onCloseDialog,
                dismissButtonText = stringResource(R.string.phone_number_close).uppercase(Locale.ROOT),
                confirmButtonText = stringResource(R.string.validation_send_new_code_label),
                messageText = stringResource(R.string.validation_send_new_code_after_max_attempts_reached_description)
            )
        }

        // Shown after a NetworkError result. Confirming only hides it, so the user can press
        // validate again with the same code.
        if (isErrorDialogVisible) {
            MCCommonGeneralErrorDialog(
                onConfirm = {
                    isErrorDialogVisible = false
                }
            )
        }

        // Shares its title and button labels with the max-attempts dialog but uses a different
        // message. Its dismiss action navigates instead of closing the screen.
        if (isRetryDialogVisible) {
            MCAlertDialog(
                onDismissRequest = {},
                onConfirm = {
                    isRetryDialogVisible = false
                },
                titleText = stringResource(R.string.validation_error_retry).uppercase(Locale.ROOT),
                onDismiss = {
                    navController.navigate(PhoneNumberStatusRoute.PhoneNumberRoute.route)
                },
                dismissButtonText = stringResource(R.string.phone_number_close).uppercase(Locale.ROOT),
                confirmButtonText = stringResource(R.string.validation_send_new_code_label),
                messageText = stringResource(R.string.validation_send_new_code_description)
            )
        }
    }
}

/**
 * Wraps the primary validate button in a centered column. The caller's modifier sizes and pads
 * that column, and enablement and click handling come straight from the caller.
 */
@Composable
fun BottomButtons(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MCButtons.PrimaryButton(
            text = stringResource(R.string.validation_code_validate),
            enabled = enabled,
            onClick = onClick,
        )
    }
}

/**
 * The exact code length the text field accepts, and the only length that enables the validate
 * button.
 */
private const val OTP_LENGTH = 5

/**
 * Connects the view model to the stateless screen. It starts loading, collects both flows, and
 * maps the view model's actions and the finish callback onto the screen's parameters.
 */
@Composable
fun EmailActivationCodeStatefulScreen(
    modifier: Modifier = Modifier,
    showStepTwoText: Boolean,
    emailActivationCodeViewModel: EmailActivationCodeViewModel,
    navHostController: NavHostController,
    finish: () -> Unit
) {
    // Keyed on Unit, the load runs once when this composable enters the composition, not on
    // recompositions. It runs again if the composable leaves and comes back.
    LaunchedEffect(Unit) {
        emailActivationCodeViewModel.loadActivationPhoneNumberInfo()
    }

    // Intercepts the system back key and calls finish, the same callback used for the top bar back
    // and the dialogs' close actions.
    BackHandler {
        finish()
    }

    // collectAsState turns each flow into Compose state, so every new emission recomposes the
    // screen and, for activationState, restarts the screen's DisposableEffect.
    val activationState by emailActivationCodeViewModel.activationState.collectAsState()
    val phoneNumberUiState by emailActivationCodeViewModel.phoneNumberState.collectAsState()

    // resetActivationState is passed as a function reference and runs from the screen's
    // DisposableEffect on each activation state change and when the screen leaves the composition.
    EmailActivationCodeScreen(
        modifier = modifier,
        showStepTwoText = showStepTwoText,
        phoneNumberUiState = phoneNumberUiState,
        activationState = activationState,
        navController = navHostController,
        onActivate = { emailActivationCodeViewModel.activatePhoneNumber(it) },
        onResetActivation = emailActivationCodeViewModel::resetActivationState,
        onCloseDialog = finish,
        onBack = finish,
        onGeneralErrorRetry = finish
    )
}
