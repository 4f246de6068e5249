/*
 * Shows a modal that summarises a client's financial profile and risk profile for life insurance,
 * driven by the state flow of a view model. SynthesisProfileModalScreen collects that state and
 * picks what to draw: nothing, a progress spinner, a general error dialog, or the profile content.
 * SynthesisProfileModalView lays the content out as a scrollable column with a header, an optional
 * client card, an optional risk card and a continue button. Neither function keeps local state;
 * every click goes back to the caller through the callbacks it was given.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.lifeinsurance.domain.LifeInsuranceRiskProfileDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.RiskClientFinancialProfileModalViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.RiskProfileModalUiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.hubsavings.families.view.CardClientProfileView

@Composable
fun SynthesisProfileModalScreen(
    riskClientFinancialProfileModalViewModel: RiskClientFinancialProfileModalViewModel,
    onClickWebViewProfileRisk: () -> Unit,
    onClickWebViewProfileClient: () -> Unit,
    onClientOrProfileEligibilityClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // collectAsState subscribes to the view model's state flow and recomposes this function on
    // each new emission; .value reads the current snapshot, so the when below is re-evaluated on
    // every state change.
    val state: RiskProfileModalUiState = riskClientFinancialProfileModalViewModel.state.collectAsState().value
    when (state) {
        // Dismissed draws no UI at all, so the screen composes to nothing while in this state.
        RiskProfileModalUiState.Dismissed -> {
        }
        RiskProfileModalUiState.Loading -> MCCircularProgressIndicator()
        // In the Hidden state the general error dialog is shown, and its confirm action reuses
        // onCloseClick, so confirming the error behaves the same as tapping the close icon.
        RiskProfileModalUiState.Hidden -> MCCommonGeneralErrorDialog(
            onConfirm = onCloseClick
        )
        is RiskProfileModalUiState.RiskClientFinancialProfileModalUiState -> {
            (state as RiskProfileModalUiState.RiskClientFinancialProfileModalUiState).run {
                Surface {
                    // The two display models are passed through as they are, including null, and
                    // the view decides whether to draw each card.
                    SynthesisProfileModalView(
                        title = titleRiskClientFinancialProfile,
                        clientProfileDisplayModel = clientProfileDisplayModel,
                        riskProfileDisplayModel = riskProfileDisplayModel,
                        onClickWebViewProfileClient = onClickWebViewProfileClient,
                        onClickWebViewProfileRisk = onClickWebViewProfileRisk,
                        onCloseClick = onCloseClick,
                        onClientOrProfileEligibilityClick = onClientOrProfileEligibilityClick
                    )
                }
            }
        }
    }
}

@Composable
fun SynthesisProfileModalView(
    title: String,
    clientProfileDisplayModel: ClientProfileDisplayModel?,
    riskProfileDisplayModel: LifeInsuranceRiskProfileDisplayModel?,
    onClickWebViewProfileClient: () -> Unit,
    onClickWebViewProfileRisk: () -> Unit,
    onCloseClick: () -> Unit,
    onClientOrProfileEligibilityClick: () -> Unit,
) {
    // The status bar insets are turned into padding values once; only their top padding is used,
    // by the spacer in the header.
    val layoutState = WindowInsets.statusBars.asPaddingValues()
    // The light grey list background shows around the white header and the cards, so it sets the
    // colour of the gaps between sections.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.lightGrey)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header section: a white block padded 16 dp horizontally and 24 dp vertically that holds
        // the close icon, the title and the description text.
        item {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .padding(16.dp, 24.dp),
            ) {
                // Keeps the close icon below the status bar
                Spacer(modifier = Modifier.height(layoutState.calculateTopPadding()))
                // Aligned to the start and made clickable; a tap calls onCloseClick, the same
                // callback used by the error dialog's confirm action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_black),
                    contentDescription = stringResource(id = R.string.lifeinsurance_accessibility_close_modal),
                    modifier = Modifier
                        .align(Alignment.Start)
                        .clickable { onCloseClick() },
                    tint = Color.Black
                )
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 32.dp),
                    color = colorResource(id = R.color.black),
                    textAlign = TextAlign.Center,
                    style = LegacyTextStyles.titleStyle
                )
                Text(
                    text = stringResource(id = R.string.lifeinsurance_modal_profile_description),
                    modifier = Modifier.padding(top = 32.dp),
                    color = colorResource(id = R.color.black),
                    style = AppTheme.description()
                )

            }
        }
        item {
            // When the client profile is null the item still exists but emits nothing, so the card
            // and its 32 dp top padding are both left out.
            clientProfileDisplayModel?.let {
                CardClientProfileView(
                    modifier = Modifier.padding(top = 32.dp),
                    nameColor = colorAccent(),
                    clientProfileViewDisplay = it,
                    onClickWebViewProfileClient = onClickWebViewProfileClient
                )
            }
        }
        item {
            // Likewise, a null risk profile leaves this item empty and no risk card is drawn.
            riskProfileDisplayModel?.let {
                CardRiskProfileView(
                    riskProfileDisplayModel = it,
                    onClickWebViewProfileRisk = onClickWebViewProfileRisk,
                    onClickOpenRiskProfileNotice = {}
                )
            }
        }
        item {
            // The continue button is drawn whether or not either card is present, and it always
            // calls onClientOrProfileEligibilityClick.
            MCButtons.PrimaryButton(
                modifier = Modifier
                    .padding(vertical = 40.dp),
                text = stringResource(id = R.string.lifeinsurance_continue_button),
                onClick = { onClientOrProfileEligibilityClick() }
            )
        }
    }
}
