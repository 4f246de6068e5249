/*
 * Renders the Mobileo disaster page and drives it from a view model that a Dagger component
 * supplies. MobileoDisasterScreen builds that component, gets the view model through a custom
 * factory and collects its uiState. It then turns each state into the loading flag, an error
 * dialog or a redirection callback. MobileoDisasterScreenContent is stateless: it receives only
 * the loading flag and the two click lambdas.
 */
package net.norvemex.mescomptes.aurore.mobileodisaster

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterUiState
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterViewModel
import fr.lorveto.compose.legacyui.composable.TextWithLink
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun MobileoDisasterScreen(
    onBackClicked: () -> Unit,
    onRedirectionToMobileoDisaster: (Uri) -> Unit
) {

    // The component is built from AppComponentHolder.component on each composition. viewModel()
    // calls the factory only when its store owner has no MobileoDisasterViewModel yet, so later
    // builds do not replace the existing view model.
    val component: MobileoDisasterComponent = MobileOdisasterDaggerComponent.builder()
        .setAppComponent(AppComponentHolder.component)
        .build()

    val mobileoDisasterViewModel = viewModel(
        modelClass = MobileoDisasterViewModel::class.java,
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and casts the component's view model to T. This holds
            // only because it is requested for MobileoDisasterViewModel alone.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.viewModel as T
        }
    )

    val state = mobileoDisasterViewModel.uiState.collectAsState()
    val uiState = state.value

    // Every state other than IdleUiState counts as loading. LoadingUiState, DismissedUiState,
    // ErrorUiState and RedirectMobileoDisasterUiState all hide the continue button and show the
    // spinner instead.
    MobileoDisasterScreenContent(
        isLoading = uiState !is MobileoDisasterUiState.IdleUiState,
        onBackClicked = onBackClicked,
        onContinueButtonClicked = mobileoDisasterViewModel::redirectToMobileoDisaster
    )

    // Idle, Loading and Dismissed need nothing beyond the content drawn above.
    when (uiState) {
        MobileoDisasterUiState.IdleUiState -> {
        }

        MobileoDisasterUiState.LoadingUiState -> {
        }
        MobileoDisasterUiState.DismissedUiState -> {
        }

        MobileoDisasterUiState.ErrorUiState -> {
            // The dialog is composed after the content, so it appears over the page, where the
            // spinner is still showing because ErrorUiState is not idle.
            MCCommonGeneralErrorDialog()
        }

        is MobileoDisasterUiState.RedirectMobileoDisasterUiState -> {
            // The callback runs during composition, so it fires again on each recomposition for as
            // long as uiState stays a redirect state.
            onRedirectionToMobileoDisaster(uiState.urlToRedirect)
            // dismiss() is called straight after the redirect so the view model can move out of
            // the redirect state.
            mobileoDisasterViewModel.dismiss()
        }
    }

}

@Composable
fun MobileoDisasterScreenContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onBackClicked: () -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    // Vertical scrolling keeps the button reachable when the title, content and legal text exceed
    // the screen height. Padding is 16dp on the sides, 40dp at the top and 32dp at the bottom.
    Column(
        modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 40.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The back arrow is an image made clickable. Its content description lets accessibility
        // services announce it as a back control.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = stringResource(R.string.accessibility_back_menu),
            modifier = Modifier.clickable(onClick = onBackClicked)
        )
        Text(
            modifier = Modifier.padding(vertical = 32.dp),
            text = stringResource(R.string.mobileodisaster_title),
            color = colorResource(id = R.color.mineShaft),
            lineHeight = 21.sp,
            style = LegacyTextStyles.title(),
        )
        Text(
            text = stringResource(R.string.mobileodisaster_content),
            color = colorResource(id = R.color.mineShaft),
            lineHeight = 19.sp,
            style = AppTheme.paragraph
        )
        // Unlike the plain Text calls above, TextWithLink renders the legal string with a link in
        // it, styled as a gray footnote.
        TextWithLink(
            modifier = Modifier.padding(vertical = 32.dp),
            text = stringResource(R.string.mobileodisaster_legals),
            textStyle = AppTheme.footnote.copy(
                color = colorResource(R.color.doveGray),
                lineHeight = 17.sp
            ),
            color = colorResource(id = R.color.doveGray)
        )
        // The button and the spinner take the same centred slot, so exactly one of them is shown.
        if (!isLoading) {
            MCButtons.PrimaryButtonWithStartIcon(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.mobileodisaster_button),
                iconStart = painterResource(id = R.drawable.ic_external_link),
                onClick = onContinueButtonClicked
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = colorAccent(),
            )
        }

    }
}
