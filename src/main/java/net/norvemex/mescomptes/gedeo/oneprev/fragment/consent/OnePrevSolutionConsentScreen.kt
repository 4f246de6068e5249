/*
 * Shows a consent screen (title, linked explanation, highlighted confirmation block, and
 * confirm/decline buttons) whose loading, error and navigation behaviour follows a view model's UI
 * state. The state flow is collected into Compose state, and an effect keyed on each new value
 * turns it into two local flags and, when a URL arrives, hands it to the caller's web-view
 * launcher. While loading, a spinner replaces the content. An error adds a dialog on top. Both
 * buttons only forward to caller callbacks, so whatever drives the view model lives outside this
 * screen.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.TextWithLink
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.OnePrevSendCustomerInformationUiState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.OnePrevSendCustomerInformationViewModel
import net.norvemex.mescomptes.R

@Composable
internal fun OnePrevSolutionConsentScreen(
    modifier: Modifier = Modifier,
    onConfirmButtonClicked: () -> Unit,
    onDoNotConfirmButtonClicked: () -> Unit,
    viewModel: OnePrevSendCustomerInformationViewModel,
    launchCardifWebView: (String) -> Unit,
) {
    // Both flags are remembered local state. The effect below is their main writer; the dialog's
    // OK also clears the error flag. They survive recomposition but reset if this composable
    // leaves composition.
    var isLoading by remember { mutableStateOf(false) }
    var isErrorDialogShown by remember { mutableStateOf(false) }
    // Each value emitted by viewModel.state recomposes the screen and, because it is also the
    // effect key, restarts the effect.
    val onePrevSendCustomerInformationUiState by viewModel.state.collectAsState()

    // Keying on the state means the block runs when the state value changes, not on every
    // recomposition. This keeps launchCardifWebView from being called again just because the
    // screen redrew.
    LaunchedEffect(onePrevSendCustomerInformationUiState) {
        when (val currentState = onePrevSendCustomerInformationUiState) {
            // Idle keeps both flags as they were, so an open error dialog or spinner is not
            // cleared by returning to Idle.
            OnePrevSendCustomerInformationUiState.Idle -> Unit // Nothing to do
            is OnePrevSendCustomerInformationUiState.Loading -> {
                isLoading = true
            }

            is OnePrevSendCustomerInformationUiState.OnePrevSendCustomerInformationUrlUiState -> {
                isLoading = false
                isErrorDialogShown = false
                // A null URL still ends loading and hides the error dialog, but launches nothing.
                currentState.cardifWebViewUrl?.let { launchCardifWebView(it) }
            }

            is OnePrevSendCustomerInformationUiState.Error -> {
                isLoading = false
                // Loading is cleared so the content comes back underneath the error dialog.
                isErrorDialogShown = true
            }
        }
    }
    // The spinner replaces the whole content, so neither button can be pressed while a request is
    // in progress.
    if (isLoading) {
        // The caller's modifier is not applied here, only to the content column. Because size
        // comes after fillMaxWidth, the width stays at full width and only the height becomes
        // 50dp, with the spinner centred in that strip.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(50.dp, 50.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.lightBlueGreen),
                strokeWidth = 4.dp,
            )
        }
    } else {
        // The caller's modifier applies here, plus a remembered scroll state so long consent text
        // can scroll instead of pushing the buttons off screen.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp,
                    )
            ) {
                Text(
                    text = stringResource(id = R.string.consent_screen_title),
                    color = colorResource(id = R.color.mineShaft),
                    style = LegacyTextStyles.mainTitle,
                )
                TextWithLink(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(R.string.consent_screen_subtitle),
                    textStyle = AppTheme.bodyStyle.copy(
                        color = colorResource(R.color.black)
                    ),
                    color = colorResource(id = R.color.lightBlueGreen),
                )
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .background(
                            color = colorResource(R.color.swansDown),
                            shape = RoundedCornerShape(4.dp)
                        )
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp, bottom = 8.dp),
                        text = stringResource(id = R.string.consent_screen_confirmation_emphasis_title),
                        color = colorResource(id = R.color.mineShaft),
                        style = LegacyTextStyles.mainTitle,
                    )
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        text = stringResource(id = R.string.consent_screen_confirmation_emphasis_subtitle),
                        color = colorResource(id = R.color.mineShaft),
                        style = AppTheme.paragraph,
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 40.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.lightGrey))
            ) {
                // Padding is applied after fillMaxWidth, so the button takes the full width minus
                // 80dp on each side rather than growing past it.
                MCButtons.PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 80.dp),
                    text = stringResource(id = R.string.consent_screen_confirm_button),
                    onClick = onConfirmButtonClicked
                )
                // The extra top padding is inside the same horizontal inset and separates this
                // button 10dp from the primary one.
                MCButtons.GreyButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 80.dp)
                        .padding(top = 10.dp),
                    text = stringResource(id = R.string.consent_screen_do_not_confirm_button),
                    onClick = onDoNotConfirmButtonClicked
                )
            }
        }
    }
    // Placed after the content so the dialog draws on top of either the spinner or the form.
    // onDismissRequest does nothing, so tapping outside or pressing back leaves it open. Only OK,
    // or a later URL state, hides it.
    if (isErrorDialogShown) {
        MCAlertDialog(
            onDismissRequest = {},
            confirmButtonText = stringResource(id = android.R.string.ok),
            onConfirm = { isErrorDialogShown = false },
            messageText = stringResource(id = R.string.shared_ws_generic_error_message_fallback)
        )
    }
}
