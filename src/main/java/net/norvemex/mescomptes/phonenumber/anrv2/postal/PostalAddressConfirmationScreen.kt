/*
 * Builds the Compose screen where the user checks a postal address and then triggers saving of a
 * phone number. The stateful entry point asks the view model to load the address, collects its two
 * state flows and passes them, with callbacks, to the stateless screen. The stateless screen
 * chooses its content from the address state: nothing while loading, a general error dialog when
 * unavailable, and the address layout when ready. Below that content it shows feedback from the
 * save state. The primary button starts the save, and a Failed save opens
 * PhoneNumberConfirmationActivity before calling onConfirmationClick.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.postal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.anr.presentation.postal.PostalAddressUiState
import fr.lorveto.anr.presentation.postal.PostalAddressViewModel
import fr.lorveto.anr.presentation.savephonenumber.SavePhoneNumberState
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.frame.MCInformationFrame
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.phonenumber.PhoneNumberConfirmationActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
internal fun DescriptionView() {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = stringResource(id = R.string.anrv2_postal_address_security_description),
        style = AppTheme.bodyTextStyle,
        color = colorResource(id = R.color.darkerGrey),
    )
}

/**
 * Shows the string exactly as received; the address is formatted by the caller through
 * formatAddress.
 */
@Composable
internal fun PostalAddressView(address: String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        text = address,
        style = LegacyTextStyles.sectionTitleStyle,
        color = colorResource(id = R.color.mineShaft),
    )
}

@Composable
internal fun InformationView() {
    // The background comes from the colorAccentLight theme attribute, so its colour follows the
    // current theme rather than a fixed resource.
    MCInformationFrame(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        subtitle = stringResource(id = R.string.anrv2_postal_address_info_description),
        tint = ColorFilter.tint(colorAccent()),
        backgroundColor = resolveColorAttribute(R.attr.colorAccentLight),
    )
}

@Composable
internal fun NextStepButtonView(onClick: () -> Unit) {
    // The light grey band is at least 96dp taller than the button: 40dp above and below from the
    // inner column, plus 8dp above and below on the button itself.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.lightGrey)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 40.dp),
        ) {
            MCButtons.PrimaryButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                text = stringResource(id = R.string.anrv2_postal_address_next_step_action),
                onClick = onClick
            )
        }
    }
}

@Composable
internal fun PostalAddressConfirmationReadyContent(
    modifier: Modifier = Modifier,
    address: String,
    onConfirmationClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 0.dp, vertical = 8.dp),
    ) {
        DescriptionView()
        PostalAddressView(address = address)
        InformationView()
        // This weighted spacer takes all height left inside the fillMaxHeight column, which pins
        // the button band to the bottom. When the content above already fills the screen, the
        // spacer shrinks to zero, because this column does not scroll.
        Spacer(modifier = Modifier.weight(1f))
        NextStepButtonView(onClick = onConfirmationClick)
    }
}

@Composable
fun PostalAddressConfirmationScreen(
    modifier: Modifier = Modifier,
    postalAddressUiState: PostalAddressUiState,
    savePhoneNumberUiState: SavePhoneNumberState,
    formatAddress: () -> String,
    savePhoneNumber: () -> Unit,
    onBackPressed: () -> Unit,
    onConfirmationClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    ScreenContent(title = stringResource(id = R.string.anrv2_postal_address_confirmation_toolbar_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = { onBackPressed() }) {
        Column(
            modifier = modifier
                .fillMaxHeight()
                .background(colorResource(id = R.color.white)),
        ) {
            // The loading branch deliberately emits nothing, so only the toolbar and the white
            // background are visible until the address state changes.
            when (postalAddressUiState) {
                is PostalAddressUiState.PostalAddressLoadingUiState -> {
                }
                is PostalAddressUiState.PostalAddressUnavailableUiState -> {
                    MCCommonGeneralErrorDialog(onConfirm = onCloseClick)
                }
                is PostalAddressUiState.PostalAddressReadyUiState -> {
                    // formatAddress is invoked only in this branch. The stateful caller's lambda
                    // casts uiState to the ready state, so calling it from any other branch would
                    // throw ClassCastException. The button runs savePhoneNumber here, not the
                    // screen's onConfirmationClick.
                    PostalAddressConfirmationReadyContent(
                        modifier = modifier,
                        address = formatAddress(),
                        onConfirmationClick = { savePhoneNumber() }
                    )
                }
            }
            // This second when is independent of the first, and its output is stacked below the
            // address content in the same Column. As a result, an error dialog can come from
            // either state.
            when (savePhoneNumberUiState) {
                SavePhoneNumberState.Idle -> {
                }
                SavePhoneNumberState.Saving -> {
                    MCCircularProgressIndicator()
                }
                SavePhoneNumberState.Failed -> {
                    // The context is read during composition, because LocalContext can't be read
                    // inside the effect's coroutine.
                    val context = LocalContext.current
                    // Keyed on Unit, the effect runs once per entry into the Failed branch.
                    // Leaving Failed and returning to it launches the activity again.
                    LaunchedEffect(Unit) {
                        context.startActivity(
                            PhoneNumberConfirmationActivity.createIntent(
                                context = context,
                                titleRes = R.string.phone_number_confirm_new_code_title,
                                description = R.string.phone_number_confirm_new_code_description,
                                shouldDisplayKeypass = false
                            )
                        )
                        // Called only after startActivity returns, so the caller's navigation
                        // happens after the new activity has been requested.
                        onConfirmationClick()
                    }
                }
                else -> {
                    MCCommonGeneralErrorDialog(onConfirm = onCloseClick)
                }
            }
        }
    }
}

@Composable
fun PostalAddressConfirmationStatefulScreen(
    modifier: Modifier = Modifier,
    postalAddressViewModel: PostalAddressViewModel,
    phoneCode: String,
    phoneNumber: String?,
    onConfirmationClick: () -> Unit,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Because the key is Unit, recompositions do not reload the address; only a fresh entry of
    // this screen into composition does.
    LaunchedEffect(Unit) {
        postalAddressViewModel.loadPostalAddress()
    }
    // collectAsState turns each emission into recomposition, so the screen's when branches follow
    // the flows.
    val uiState by postalAddressViewModel.uiState.collectAsState()
    val savePhoneNumberState by postalAddressViewModel.savePhoneNumberState.collectAsState()
    PostalAddressConfirmationScreen(
        modifier = modifier,
        postalAddressUiState = uiState,
        savePhoneNumberUiState = savePhoneNumberState,
        formatAddress = {
            with((uiState as PostalAddressUiState.PostalAddressReadyUiState)) {
                postalAddressViewModel.formatAddress(this.postalAddress)
            }
        },
        savePhoneNumber = { postalAddressViewModel.savePhoneNumber(phoneCode, phoneNumber) },
        onConfirmationClick = onConfirmationClick,
        onBackPressed = onBackPressed,
        onCloseClick = onCloseClick
    )
}
