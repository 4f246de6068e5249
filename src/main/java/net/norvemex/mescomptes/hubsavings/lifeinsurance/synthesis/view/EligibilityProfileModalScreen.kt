/*
 * Shows a full-height modal about the user's eligibility profile, with its text taken from the
 * synthesis view model's detail flow. The public screen watches that flow and draws the internal
 * view only while it holds a display model. The view shows an icon, the model's title and
 * description, and two buttons at the bottom. The primary button runs the action carried by the
 * model. The terminate button pops the navigation back stack and then calls the close callback,
 * which resets the view model's destination.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.lifeinsurance.domain.AnnexEligibilityProfileModalDisplayModel as AnnexEligibilityProfileModal
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import fr.lorveto.shared.android.util.ResourceUtils
import net.norvemex.mescomptes.R

@Composable
fun EligibilityProfileModalScreen(
    lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel,
    navController: NavController
) {
    // collectAsState subscribes to the flow and recomposes this screen on each emission, so the
    // latest value is read on every recomposition.
    val annexEligibilityProfile =
        lifeInsuranceSynthesisViewModel.synthesisDetailFlow.collectAsState().value
    // While the flow holds null nothing is drawn, so the route shows only what lies behind it
    // until a display model arrives.
    if (annexEligibilityProfile != null) {
        EligibilityProfileModalView(
            annexEligibilityProfile = annexEligibilityProfile,
            onClickCloseModal = {lifeInsuranceSynthesisViewModel.resetDestination()},
            navController = navController
        )
    }
}

@Composable
internal fun EligibilityProfileModalView(
    modifier: Modifier = Modifier,
    annexEligibilityProfile: AnnexEligibilityProfileModal,
    navController: NavController,
    onClickCloseModal: () -> Unit) {
    // fillMaxHeight gives the weighted spacer below a fixed height to fill.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 38.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keeps the content below the status bar
        Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))

        // The drawable is resolved from a theme attribute, so the icon depends on the theme of the
        // current context; a null contentDescription leaves it out of accessibility services.
        Image(
            modifier = Modifier.padding(top = 32.dp),
            painter = painterResource(
                id =  ResourceUtils.resolveDrawableResId(
                    context = LocalContext.current,
                    drawableAttribute = R.attr.ic_asv_profile_ineligibility
                )
            ),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(top = 48.dp),
            text = annexEligibilityProfile.titleLabel,
            style = LegacyTextStyles.title(),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center
        )


        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = annexEligibilityProfile.descriptionLabel,
            style = AppTheme.body(),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center,
        )

        // weight(1f) takes all the height left in the Column, which keeps the buttons at the
        // bottom; when the text is long the gap shrinks toward zero.
        Spacer(Modifier.weight(1f))

        // This button only runs the model's own callback and neither pops navigation nor closes
        // the modal, so any dismissal has to come from that callback.
        MCButtons.PrimaryButton(
            text = annexEligibilityProfile.textButton,
            onClick = {
                annexEligibilityProfile.onClickWebViewClientOrRiskProfile()
            }
        )

        // The back stack is popped before onClickCloseModal resets the view model's destination,
        // so the modal route is already gone when that state changes.
        MCTextButton(
            modifier = Modifier.padding(top = 24.dp, bottom = 40.dp),
            text = stringResource(id = R.string.lifeinsurance_modal_terminate),
            onClick = {
                navController.popBackStack()
                onClickCloseModal.invoke()
            }
        )
    }
}
