/*
 * Renders the Paylib terms-and-conditions step of activation, driven by the state that the view
 * model emits on uiStateFlow. The outer composable collects that state and, for each PaylibAction,
 * either navigates away, shows the terms content, reloads, shows an error dialog or shows a
 * spinner. The content composable shows a stepper, a title and a PDF viewer that carries a
 * checkbox item, and it enables the validate button only once that checkbox is ticked. Pressing
 * validate calls the view model's acceptTermsAndConditions, and the outcome comes back as a new
 * state on the same flow.
 */
package net.norvemex.mescomptes.paylib.activation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.PdfViewer
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.bellaren.paylib.activation.domain.PaylibCgu
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibAction
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibTermsAndConditionsViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.stepper.Stepper
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun PaylibTermsAndConditionsScreen(
    viewModel: PaylibTermsAndConditionsViewModel,
    onPdfClick: (String) -> Unit,
    onBackClicked: () -> Unit,
    goToAskAF: (String, Boolean) -> Unit,
    goActivationSuccess: () -> Unit,
    analytics: AnalyticsTracker2
) {
    // The system back press goes to the same callback as the toolbar navigation icon, so both
    // leave the screen the same way.
    BackHandler(onBack = { onBackClicked() })
    ScreenContent(
        navigationItem = NavigationItem.BackButton,
        title = stringResource(id = R.string.paylib_title),
        onNavigationClick = onBackClicked
    ) {
        // collectAsState recomposes on each new emission, and this when picks what to draw for it;
        // any state not listed falls into the empty else and draws nothing.
        when (val value = viewModel.uiStateFlow.collectAsState().value) {
            PaylibAction.Refresh -> {
                // Navigation sits inside LaunchedEffect(Unit) so it runs once while this branch
                // stays composed, not again on every recomposition.
                LaunchedEffect(Unit) {
                    goActivationSuccess()
                }
            }

            is PaylibAction.CguFetched -> {
                PaylibTermsAndConditionsContentScreen(
                    acceptTermsAndConditions = viewModel::acceptTermsAndConditions,
                    paylibCgu = value.paylibCgu,
                    onPdfClick = onPdfClick,
                    onTrackButton = { analytics.trackButton(it) }
                )
                // The screen view is tracked once each time the CguFetched branch enters
                // composition.
                LaunchedEffect(Unit) {
                    analytics.trackScreenView("Paylib", "Paiement/paylib/activation/cgu")
                }
            }

            // Dismiss draws nothing and calls load() straight from composition to fetch the terms
            // again.
            PaylibAction.Dismiss -> viewModel.load()
            PaylibAction.Confirm -> {
                // Confirming the general error dialog calls load() to start the fetch over.
                MCCommonGeneralErrorDialog(onConfirm = viewModel::load)
            }

            PaylibAction.Retry -> MCCircularProgressIndicator()
            is PaylibAction.AskAuthFactor -> {
                // The transactionId and keyPassRewriteEnabled carried by the AskAuthFactor state
                // are handed to the navigation callback once.
                LaunchedEffect(Unit) {
                    with(value) {
                        goToAskAF(transactionId, keyPassRewriteEnabled)
                    }
                }
            }

            else -> {}
        }
    }
}

@Composable
fun PaylibTermsAndConditionsContentScreen(
    acceptTermsAndConditions: () -> Unit,
    paylibCgu: PaylibCgu,
    onPdfClick: (String) -> Unit = {},
    onTrackButton: (String) -> Unit,
) {
    // Holds whether the checkbox in the PDF item is ticked; it starts false, so the validate
    // button starts disabled, and remember keeps it across recompositions only while this
    // composable stays composed.
    val acceptClick = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.bg_white_color)),
    ) {
        Stepper(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.paylib_general_conditions),
            step = stringResource(id = R.string.paylib_subscription_second_step)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(32.dp))
            Text(
                text = stringResource(R.string.paylib_general_conditions_title),
                modifier = Modifier.padding(start = 16.dp),
                style = LegacyTextStyles.titleStyle,
                color = colorResource(id = R.color.mineShaft),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(32.dp))
            // weight(1f) gives the PDF area all the height left over between the title block and
            // the button.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Box stacks its children at the center, so the PdfViewer is drawn over this
                // second title Text.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.paylib_general_conditions_title),
                        textAlign = TextAlign.Center,
                        style = LegacyTextStyles.titleStyle,
                        color = colorResource(id = R.color.mineShaft),
                    )
                    // The checkbox item gets the current acceptClick value and a setter that
                    // writes back into it, which keeps the state here where the validate button
                    // can also read it.
                    PdfViewer(
                        file = paylibCgu.file,
                        itemContent = {
                            PaylibPdfCheckboxContent(
                                paylibCgu.url,
                                onPdfClick,
                                acceptClick.value
                            ) { acceptClick.value = it }
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.size(16.dp))
            // The button stays disabled until the checkbox sets acceptClick to true.
            MCButtons.PrimaryButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                enabled = acceptClick.value,
                text = stringResource(id = R.string.paylib_validate)
            ) {
                // Acceptance is sent to the view model before the button tap is tracked; the
                // result arrives through uiStateFlow rather than as a return value.
                acceptTermsAndConditions()
                onTrackButton("Paylib cgu - valider")
            }
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
