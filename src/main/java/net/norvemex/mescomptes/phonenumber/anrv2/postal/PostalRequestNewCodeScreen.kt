/*
 * Shows the postal address a new activation code will be sent to and lets the user confirm or
 * cancel the request. PostalRequestNewCodeScreen starts the address load once, watches the view
 * model's uiState and picks what to show: a spinner while idle, the address card with buttons when
 * ready, an error dialog on failure, and a one-time navigation callback on success.
 * PostalRequestNewCodeScreenContent holds no state. It renders the address it is given and passes
 * the two button clicks back up. The confirm button exists only in the ready branch, so
 * createNewActivationCode can only be reached after the address has loaded.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.postal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.anr.presentation.postal.PostalAddressDisplayModel
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeUiState.PostalRequestNewCodeErrorUiState
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeUiState.PostalRequestNewCodeIdleUiState
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeUiState.PostalRequestNewCodeSuccessUiState
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeUiState.ReadyPostalRequestNewCodeUiState
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeViewModel
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun PostalRequestNewCodeScreen(
    viewModel: PostalRequestNewCodeViewModel,
    onNewCodeSent: () -> Unit,
    onBackClicked: () -> Unit
) {

    // Keyed on Unit, so the load runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadPostalAddress()
    }

    ScreenContent(
        title = stringResource(id = R.string.phone_number_new_activation_code_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClicked
    ) {

        // Reading the state here makes each new uiState value recompose the when below.
        val uiState by viewModel.uiState.collectAsState()

        // uiState is a delegated local, so Kotlin cannot smart-cast it, which is why the ready
        // branch casts explicitly to reach address.
        when (uiState) {
            // The idle object shows only a spinner and offers no buttons.
            PostalRequestNewCodeIdleUiState -> MCCircularProgressIndicator()

            is ReadyPostalRequestNewCodeUiState -> PostalRequestNewCodeScreenContent(
                address = (uiState as ReadyPostalRequestNewCodeUiState).address,
                onConfirmClicked = { viewModel.createNewActivationCode() },
                onCancelClicked = onBackClicked
            )

            // Confirming the error dialog leaves through the back callback, so this screen offers
            // no retry.
            PostalRequestNewCodeErrorUiState -> MCCommonGeneralErrorDialog(onConfirm = onBackClicked)
            // The callback sits in a LaunchedEffect so navigation fires once, when the success
            // branch first composes, rather than on every recomposition while the state stays
            // success.
            PostalRequestNewCodeSuccessUiState -> {
                LaunchedEffect(Unit) {
                    onNewCodeSent()
                }
            }
        }
    }
}

/**
 * The caller's modifier is applied only to the outer column, and the inner elements build their
 * own modifiers.
 */
@Composable
fun PostalRequestNewCodeScreenContent(
    modifier: Modifier = Modifier,
    address: PostalAddressDisplayModel,
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card draws the white, square-cornered, slightly raised block that holds the text,
        // with the buttons placed outside it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(colorResource(id = R.color.bg_white_color)),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // The two padding calls combine to 24dp on the sides, 24dp on top and 16dp at the
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {

                Text(
                    text = stringResource(id = R.string.phone_number_new_activation_code_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.darkerGrey),
                    style = LegacyTextStyles.titleStyle
                )
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.phone_number_new_activation_code_message),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.darkerGrey),
                    style = AppTheme.bodyStyle
                )
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = address.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.darkerGrey),
                    style = AppTheme.bodyStyle
                )
                Text(
                    text = address.address,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.darkerGrey),
                    style = AppTheme.bodyStyle
                )
                // Post code and city share one line, separated by a single space, for example
                // "12345 Springfield".
                Text(
                    text = "${address.postCode} ${address.city}",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.darkerGrey),
                    style = AppTheme.bodyStyle
                )

                Spacer(modifier = Modifier.height(16.dp))
                // This text only tells the user how to change the address and has no click action
                // attached.
                Text(
                    text = stringResource(id = R.string.phone_number_form_change_address),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.darkerGrey),
                    style = AppTheme.bodyStyle
                )

            }
        }

        // Both buttons are fixed at 200dp wide and centred by the column's horizontal alignment,
        // and Cancel comes before Validate.
        MCButtons.GreyButton(
            modifier = Modifier
                .width(200.dp)
                .padding(top = 24.dp),
            text = stringResource(id = R.string.cancel),
            onClick = onCancelClicked
        )

        // Validate forwards to onConfirmClicked, which the screen wires to
        // createNewActivationCode.
        MCButtons.PrimaryButton(
            modifier = Modifier
                .width(200.dp)
                .padding(top = 20.dp),
            text = stringResource(id = R.string.validate),
            onClick = onConfirmClicked
        )
    }
}
