/*
 * Shows the My Mobility landing screen opened from a universal link and turns eligibility results
 * into navigation callbacks. MyMobilityUniversalLinkScreen collects the view model's display and
 * eligibility states and passes their current values to MyMobilityUniversalLinkContent. The
 * display state decides what is drawn: the information column with its continue button, nothing,
 * or a blocking error dialog that leads to the dashboard. The eligibility state is handled in a
 * LaunchedEffect that calls the eligible or ineligible callback or raises a dismissible error
 * dialog. Each of those three outcomes also re-enables the continue button, which a click
 * disables.
 */
package net.norvemex.mescomptes.personalloan.universallink

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.personalloan.universallink.displayModel.LinkDisplayState
import fr.lorveto.personalloan.universallink.displayModel.LinkEligibilityState
import fr.lorveto.personalloan.universallink.presentation.MyMobilityUniversalLinkViewModel
import net.norvemex.mescomptes.R

@Composable
fun MyMobilityUniversalLinkScreen(
    viewModel: MyMobilityUniversalLinkViewModel,
    onContinueClick: () -> Unit,
    onNavigateToDashboard: () -> Unit,
    onUserEligible: () -> Unit,
    onUserIneligible: () -> Unit,
) {
    // collectAsState turns each emission of the view model's flows into a recomposition, so the
    // content below always gets the latest values.
    val universalLinkState by viewModel.displayState.collectAsState()
    val myMobilityUiState by viewModel.eligibilityState.collectAsState()
    MyMobilityUniversalLinkContent(
        universalLinkState = universalLinkState,
        myMobilityUiState = myMobilityUiState,
        onContinueClick = onContinueClick,
        onNavigateToDashboard = onNavigateToDashboard,
        onUserEligible = onUserEligible,
        onUserIneligible = onUserIneligible,
    )
}

@Composable
fun MyMobilityUniversalLinkContent(
    universalLinkState: LinkDisplayState,
    myMobilityUiState: LinkEligibilityState,
    onContinueClick: () -> Unit,
    onNavigateToDashboard: () -> Unit,
    onUserEligible: () -> Unit,
    onUserIneligible: () -> Unit,
) {
    // Despite its name, continueDialogState sets whether the continue button is enabled. It starts
    // true, turns false on click, and only the Eligible, NotEligible and Unknown outcomes set it
    // back. rememberSaveable keeps both flags across configuration changes.
    var continueDialogState by rememberSaveable { mutableStateOf(true) }
    var errorDialogState by rememberSaveable { mutableStateOf(false) }

    // Valid draws the content, Initial draws nothing, and every other display state falls to the
    // error dialog in the else branch.
    when (universalLinkState) {
        is LinkDisplayState.Valid -> {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(colorResource(R.color.white))
                        .padding(horizontal = 16.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ma_mobilite_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 32.dp),
                )

                Text(
                    text = stringResource(id = R.string.my_mobility_universal_link_text_one),
                    color = colorResource(id = R.color.mineShaft),
                    style = LegacyTextStyles.titleStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 24.dp),
                )

                Text(
                    text = stringResource(id = R.string.my_mobility_universal_link_text_two),
                    color = colorResource(id = R.color.mineShaft),
                    style = LegacyTextStyles.body(),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(top = 32.dp),
                )

                Text(
                    text = stringResource(id = R.string.my_mobility_universal_link_text_three),
                    color = colorResource(id = R.color.mineShaft),
                    style = AppTheme.highlightSubtitleBold,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(top = 24.dp),
                )

                // The click hands control to the caller through onContinueClick, then disables the
                // button so repeated taps can't start more checks before an eligibility result
                // arrives.
                MCButtons.PrimaryButton(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    onClick = {
                        onContinueClick()
                        continueDialogState = false
                    },
                    text = stringResource(id = R.string.my_mobility_continue_simulation),
                    enabled = continueDialogState
                )

                Text(
                    text = stringResource(id = R.string.my_mobility_universal_link_text_four),
                    color = colorResource(id = R.color.doveGray),
                    style = AppTheme.captionStyle(),
                    modifier = Modifier.padding(vertical = 40.dp),
                )
            }

            // This dialog is drawn only inside the Valid branch. If Unknown sets the flag while
            // another display state is shown, the flag stays set and the dialog appears once the
            // state becomes Valid.
            if (errorDialogState) {
                MCCommonGeneralErrorDialog(onConfirm = { errorDialogState = false })
            }
        }

        is LinkDisplayState.Initial -> {
            // Nothing
        }

        else -> {
            // Its only action sends the user to the dashboard. Nothing here closes it in place, so
            // it stays until the display state changes or navigation removes the screen.
            MCCommonGeneralErrorDialog(onConfirm = onNavigateToDashboard)
        }
    }

    // The effect is keyed on the eligibility value, so it restarts only when an unequal value
    // arrives, or when this composition is rebuilt, for example after a configuration change. In
    // that case the current outcome's callback can fire again.
    LaunchedEffect(myMobilityUiState) {
        when (myMobilityUiState) {
            is LinkEligibilityState.Eligible -> {
                onUserEligible()
                continueDialogState = true
            }

            is LinkEligibilityState.NotEligible -> {
                onUserIneligible()
                continueDialogState = true
            }

            is LinkEligibilityState.Loading -> {}

            is LinkEligibilityState.Unknown -> {
                // Unknown shows the error dialog over the valid content and re-enables the button,
                // so the user can dismiss the dialog and tap continue again.
                errorDialogState = true
                continueDialogState = true
            }

            else -> {}
        }
    }
}
