/*
 * Shows the step where the user confirms the email that goes with a phone number, then either
 * sends them to a card screen or saves the number with that email. EmailValidateStatefulScreen
 * reads two state flows from EmailValidateViewModel and passes their current values, plus the view
 * model's save function, to EmailValidateScreen. The stateless screen branches on the eligibility
 * state to show a spinner, the confirmation content or an error dialog. The save state travels the
 * other way: a tap calls savePhoneNumber, the view model publishes a new save state, and a
 * LaunchedEffect keyed on that state reacts.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.validationemail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.anr.presentation.email.EmailValidateViewModel
import fr.lorveto.anr.presentation.email.EmailValidationUiState
import fr.lorveto.anr.presentation.savephonenumber.SavePhoneNumberState
import fr.lorveto.anr.presentation.status.PhoneNumberStatusRoute
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.shared.entity.phonenumber.PhoneNumberWithEmail
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem
import java.util.Locale

/**
 * Stateless: all data arrives as parameters and every action leaves through a callback or
 * navController, so any caller holding these states can drive the screen.
 */
@Composable
internal fun EmailValidateScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneNumber: String?,
    phoneCode: String?,
    emailValidationUiState: EmailValidationUiState,
    savePhoneNumberUiState: SavePhoneNumberState,
    savePhoneNumber: (PhoneNumberWithEmail) -> Unit,
    onEditEmailClick: () -> Unit,
    onConfirmationClick: () -> Unit,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val title = stringResource(R.string.anrv2_email_confirmation_toolbar_title)
    ScreenContent(
        title = title,
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackPressed
    ) {
        // The flag lives inside the ScreenContent body. It survives recomposition but not the
        // removal of that body. The LaunchedEffect below writes to it.
        var isLoading by remember { mutableStateOf(false) }
        // Raised by two paths, the Unavailable branch below and the save effect at the end of the
        // body; nothing in this screen sets it back to false.
        var showError by remember { mutableStateOf(false) }

        // These two overlays sit ahead of the when, so they appear whatever the eligibility state
        // is, and the spinner and the dialog can both be up at once.
        if (isLoading) {
            MCCircularProgressIndicator()
        }
        if (showError) {
            MCCommonGeneralErrorDialog(onConfirm = onCloseClick)
        }

        when (emailValidationUiState) {

            is EmailValidationUiState.EmailValidationSuccessUiState -> {
                // The passed-in modifier is applied only to this success layout; the Initial and
                // Unavailable branches do not use it.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.white))
                ) {
                    Text(
                        modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp),
                        color = colorResource(id = R.color.black),
                        style = LegacySubtitleTheme.title(),
                        text = stringResource(R.string.anr_confirm_email_address)
                    )
                    Text(
                        modifier = Modifier.padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 20.dp),
                        color = colorResource(id = R.color.doveGray),
                        style = AppTheme.bodyStyle,
                        text = stringResource(R.string.anr_info_description_label)
                    )

                    Row(
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the address whatever width the edit button leaves, so a
                        // long address wraps instead of pushing the button out of the row.
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            color = colorResource(id = R.color.black),
                            style = AppTheme.bodyStyle,
                            text = emailValidationUiState.emailValidationDisplayModel.activeEmailAddress
                        )
                        // Locale.ROOT keeps the uppercasing the same on every device language, so
                        // letters such as i do not become a locale-specific capital.
                        MCTextButton(
                            text = stringResource(R.string.anr_edit_label_button).uppercase(Locale.ROOT),
                            onClick = onEditEmailClick,
                            textStyle = LegacySubtitleTheme.textStyle
                                .copy(color = colorResource(id = R.color.doveGray))
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Filling the remaining height and aligning to BottomCenter pins the grey
                    // action panel to the bottom of the screen, below the email row.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(colorResource(id = R.color.lightGrey))
                                .padding(
                                    start = 28.dp,
                                    top = 40.dp,
                                    end = 28.dp,
                                    bottom = 40.dp
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The lambda reads the state captured by this composition, so a later
                            // Success with another address recomposes the screen and rebinds the
                            // click to the new values.
                            MCButtons.PrimaryButton(
                                text = stringResource(R.string.anr_continue_label_button),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                onClick = {
                                    val email =
                                        emailValidationUiState.emailValidationDisplayModel.activeEmailAddress
                                    if (emailValidationUiState.emailValidationDisplayModel.isCardRequired) {
                                        navController.navigate("${PhoneNumberStatusRoute.CreditCard.route}/${phoneNumber}/${phoneCode}/$email")
                                    } else {
                                        // No navigation happens here. The outcome comes back later
                                        // as a new savePhoneNumberUiState, which the
                                        // LaunchedEffect at the end of the body turns into the
                                        // spinner, onConfirmationClick or the error dialog.
                                        savePhoneNumber(PhoneNumberWithEmail(phoneNumber, phoneCode, "06", "", email))
                                    }
                                }
                            )

                            // Tests the same flag as the click handler, so this explanatory text
                            // shows exactly when the button leads to the card screen.
                            if(emailValidationUiState.emailValidationDisplayModel.isCardRequired) {
                                Text(
                                    modifier = Modifier.padding(top = 40.dp),
                                    color = colorResource(id = R.color.doveGray),
                                    style = AppTheme.bodyStyle,
                                    textAlign = TextAlign.Center,
                                    text = stringResource(R.string.anr_indicator_description)
                                )
                            }

                        }
                    }
                }
            }

            // The spinner is drawn only while this state is current. A later Success replaces it
            // with the content.
            EmailValidationUiState.Initial -> {
                MCCircularProgressIndicator()
            }

            // showError is never reset here. Once Unavailable has been
            // seen, the dialog stays up until onCloseClick leaves the screen.
            EmailValidationUiState.Unavailable -> {
                // This write happens during composition. Compose then recomposes the body, and the
                // dialog above is drawn on that pass.
                showError = true
            }
        }

        // Re-runs each time a new save state arrives. A Failed state calls onConfirmationClick,
        // and every state other than Initial, Idle, Saving and Failed raises the error dialog.
        // Saving turns the spinner on, and nothing in this screen turns it off again.
        LaunchedEffect(savePhoneNumberUiState){
            // Initial and Idle are matched explicitly so they reach neither the spinner nor the
            // catch-all error branch.
            when(savePhoneNumberUiState){
                is SavePhoneNumberState.Initial, is SavePhoneNumberState.Idle  ->{}
                is SavePhoneNumberState.Saving  -> isLoading = true
                is SavePhoneNumberState.Failed ->
                    onConfirmationClick()
                else -> showError = true
            }
        }
    }
}

/**
 * Connects the view model to EmailValidateScreen. The navigation callbacks pass straight through,
 * and only the two states and the save function come from the view model.
 */
@Composable
internal fun EmailValidateStatefulScreen(
    navController: NavHostController,
    emailValidateViewModel: EmailValidateViewModel,
    phoneNumber: String?,
    phoneCode: String?,
    onEditEmailClick: () -> Unit,
    onConfirmationClick: () -> Unit,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // collectAsState subscribes to each flow for as long as this function is composed, and every
    // new value triggers recomposition. The .value reads below hand the stateless screen plain
    // values.
    val eligibilityState = emailValidateViewModel.eligibilityState.collectAsState()
    val savePhoneNumberState = emailValidateViewModel.savePhoneNumberState.collectAsState()

    // modifier keeps its default, so this caller adds no outer modifier to the success layout.
    EmailValidateScreen(
        navController = navController,
        phoneNumber = phoneNumber,
        phoneCode = phoneCode,
        emailValidationUiState = eligibilityState.value,
        savePhoneNumberUiState = savePhoneNumberState.value,
        savePhoneNumber = emailValidateViewModel::savePhoneNumber,
        onEditEmailClick = onEditEmailClick,
        onConfirmationClick = onConfirmationClick,
        onBackPressed = onBackPressed,
        onCloseClick = onCloseClick
    )
}
