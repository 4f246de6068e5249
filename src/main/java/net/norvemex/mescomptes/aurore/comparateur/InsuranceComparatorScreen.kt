/*
 * Shows the insurance comparator screen from a view model's state flows and sends user actions
 * back to that view model. InsuranceComparatorScreen builds the Dagger component and gets the view
 * model. It collects five flows into Compose state and asks once for a consent refresh.
 * InsuranceComparatorContentScreen picks the main body from the consent state and the
 * checkbox-data state. It also reacts to three one-shot states (the consent checkbox, the PDF URL
 * and the CGU URL) by opening a web view, a viewer or an error dialog, each followed by the
 * matching reset call. ShowFullUi lays out the content, two toggles that must both be on before
 * the continue button is enabled, and two links that request URLs whose answers come back through
 * those same flows.
 */
package net.norvemex.mescomptes.aurore.comparateur

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import fr.lorveto.aurore.comparator.presentation.ComparatorInsurelyViewModel
import fr.lorveto.aurore.comparator.presentation.CguUrlState
import fr.lorveto.aurore.comparator.presentation.CheckBoxDataState
import fr.lorveto.aurore.comparator.presentation.ConsentCheckboxState
import fr.lorveto.aurore.comparator.presentation.ConsentState
import fr.lorveto.aurore.comparator.presentation.PdfUrlState
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.TextIconRow
import fr.lorveto.compose.legacyui.composable.TextWithClickableSpan
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppColors
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.shared.android.util.PdfUtils

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun InsuranceComparatorScreen(
    onBackClicked: () -> Unit,
    openInsurelyWebView: () -> Unit,
) {
    // A new component is built each time this function runs. The view model comes from
    // daggerViewModel, whose factory lambda calls getPresentation on this component.
    val component = AuroreComparatorComponent.builder()
        .mainModule(AppComponentHolder.component)
        .build()
    val comparatorInsurelyViewModel: ComparatorInsurelyViewModel = daggerViewModel {
        component.getPresentation()
    }

    // The first three flows use collectAsState, which keeps collecting for as long as this
    // function is in composition. The last two use collectAsStateWithLifecycle, which collects
    // only while the lifecycle is at least STARTED.
    val consentStateFlowUi = comparatorInsurelyViewModel.consentStateFlow
    val consentState: ConsentState by consentStateFlowUi.collectAsState()

    val pdfUrlStateFlowUi by comparatorInsurelyViewModel.pdfUrlStateFlow.collectAsState()

    val consentCheckboxState by comparatorInsurelyViewModel.consentCheckboxStateFlow.collectAsState()

    val checkBoxDataState by comparatorInsurelyViewModel.checkBoxDataStateFlow.collectAsStateWithLifecycle()

    val cguUrlStateFlowUi by comparatorInsurelyViewModel.cguUrlStateFlow.collectAsStateWithLifecycle()

    // This runs once each time this screen enters composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        comparatorInsurelyViewModel.refreshConsentState()
    }

    // The two callbacks are wrapped in new lambdas that only forward the call. The view model is
    // also passed down so that the child composables can trigger actions and resets.
    InsuranceComparatorContentScreen(
        consentState = consentState,
        onBackClicked = { onBackClicked.invoke() },
        openInsurelyWebView = { openInsurelyWebView.invoke() },
        pdfUrlState = pdfUrlStateFlowUi,
        consentCheckboxState = consentCheckboxState,
        cguUrlState = cguUrlStateFlowUi,
        checkBoxDataState = checkBoxDataState,
        viewModel = comparatorInsurelyViewModel
    )
}

/**
 * Runs four independent when blocks in sequence, so the main body, a consent-checkbox dialog, a
 * PDF dialog and a CGU dialog can all be composed in the same pass.
 */
@Composable
private fun InsuranceComparatorContentScreen(
    consentState: ConsentState,
    onBackClicked: () -> Unit,
    openInsurelyWebView: () -> Unit,
    pdfUrlState: PdfUrlState,
    consentCheckboxState: ConsentCheckboxState,
    cguUrlState: CguUrlState,
    checkBoxDataState: CheckBoxDataState,
    viewModel: ComparatorInsurelyViewModel
) {
    val context = LocalContext.current

    // Both toggles are remembered here rather than in ShowFullUi, so their values outlive the
    // Ready branch being recomposed. Both start false, which keeps the continue button disabled
    // until the user turns each one on.
    val firstRadioState = remember { mutableStateOf(false) }
    val secondRadioState = remember { mutableStateOf(false) }

    when (consentState) {
        ConsentState.Granted -> {
            // Keyed on Unit inside the Granted branch, so getCheckBoxData runs when this branch
            // enters composition. If consent leaves Granted and later returns, it runs again.
            LaunchedEffect(key1 = Unit) {
                viewModel.getCheckBoxData() }
            // Binding the state to a local val lets the Ready branch smart-cast it and read the
            // two checkbox texts.
            when (val state = checkBoxDataState) {
                // Only Empty shows the spinner.
                CheckBoxDataState.Empty -> MCCircularProgressIndicator()

                is CheckBoxDataState.Ready -> {
                    ShowFullUi(
                        firstState = firstRadioState,
                        secondState = secondRadioState,
                        viewModel = viewModel,
                        firstRadio = state.checkBoxTextOne,
                        secondRadio = state.checkBoxTextTwo
                    )
                }

                // Unavailable checkbox data and Denied consent both show the same feature-disabled
                // dialog, and confirming it calls onBackClicked.
                CheckBoxDataState.Unavailable -> MCCommonGeneralErrorDialog(
                    message = stringResource(R.string.common_feature_disabled_message),
                    onConfirm = { onBackClicked.invoke() }
                )
            }
        }

        ConsentState.Denied -> {
            MCCommonGeneralErrorDialog(
                    message = stringResource(R.string.common_feature_disabled_message),
                    onConfirm = { onBackClicked.invoke() }
            )
        }

        // Nothing at all is drawn while consent is pending.
        ConsentState.Pending -> {}
    }

    // Unchecked shows the general error dialog with its default message; confirming it calls
    // resetConsentCheckbox.
    when (consentCheckboxState) {
        ConsentCheckboxState.Pending -> {}
        ConsentCheckboxState.Unchecked -> MCCommonGeneralErrorDialog(
            onConfirm = { viewModel.resetConsentCheckbox() },
        )

        // These calls run directly in the composition body, not inside an effect. Any composition
        // that sees Checked opens the web view and then calls resetConsentCheckbox.
        ConsentCheckboxState.Checked -> {
            openInsurelyWebView.invoke()
            viewModel.resetConsentCheckbox()
        }
    }

    // Ready hands the URL to openPdfOrFallback, which always finishes by calling resetPdfUrl.
    // Unavailable shows an error dialog whose confirm calls the same reset.
    when (pdfUrlState) {
        PdfUrlState.Unavailable -> MCCommonGeneralErrorDialog(
            onConfirm = { viewModel.resetPdfUrl() },
        )

        is PdfUrlState.Ready ->
            openPdfOrFallback(
                url = pdfUrlState.url,
                context = context,
            ) {
                viewModel.resetPdfUrl()
            }

        PdfUrlState.Idle -> {}
    }
    // This follows the same pattern for the CGU URL, which is requested by the clickable span
    // under the toggles.
    when (cguUrlState) {
        CguUrlState.Unavailable -> MCCommonGeneralErrorDialog(
            onConfirm = { viewModel.resetCguUrl() },
        )

        is CguUrlState.Ready ->
            openPdfOrFallback(
                url = cguUrlState.url,
                context = context,
            ) {
                viewModel.resetCguUrl()
            }

        CguUrlState.Idle -> {}
    }
}

/**
 * Lays out the marketing content followed by the consent area. The toggle states are owned by the
 * caller, and the two row texts come from the Ready checkbox data.
 */
@Composable
private fun ShowFullUi(
    firstState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
    firstRadio: String,
    secondRadio: String,
    viewModel: ComparatorInsurelyViewModel
) {

    // background comes before padding in the modifier chain, so the white fills the padded area
    // too. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.white))
            .padding(
                horizontal = 16.dp,
                vertical = 32.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.insurance_comparator_header_title),
            color = colorResource(R.color.mineShaft),
            style = LegacyTextStyles.headline(),
            textAlign = TextAlign.Center
        )
        Image(
            modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 32.dp),
            painter = painterResource(id = R.drawable.ic_housing),
            contentDescription = null
        )
        Text(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 24.dp),
            text = stringResource(R.string.insurance_comparator_content),
            color = colorResource(R.color.mineShaft),
            style = LegacyTextStyles.body(),
        )

        Text(
            modifier = Modifier
                .padding(top = 32.dp, bottom = 4.dp)
                .align(Alignment.Start),
            text = stringResource(R.string.essentiel_insurely_message),
            color = colorResource(R.color.mineShaft),
            style = LegacyTextStyles.headline(),
            textAlign = TextAlign.Start
        )

        TextIconRow(
            text = stringResource(R.string.insurance_comparator_save_time),
            icon = R.drawable.ic_saving_time,
            textStyle = LegacyTextStyles.body().copy(
                color = colorResource(R.color.mineShaft),
            )
        )

        Text(modifier = Modifier.padding(top = 2.dp), text = stringResource(R.string.insurance_comparator_save_time_content),
            color = colorResource(R.color.mineShaft),
            style = AppTheme.bodyTextStyle,
            textAlign = TextAlign.Start
        )

        TextIconRow(
            text = stringResource(R.string.insurance_comparator_fast_comparator),
            icon = R.drawable.ic_ampule,
            textStyle = LegacyTextStyles.body().copy(
                color = colorResource(R.color.mineShaft),
            )
        )
        Text(modifier = Modifier.padding(top = 2.dp), text = stringResource(R.string.insurance_comparator_fast_comparator_content),
            color = colorResource(R.color.mineShaft),
            style = AppTheme.bodyTextStyle,
            textAlign = TextAlign.Start
        )

        TextIconRow(
            text = stringResource(R.string.insurance_comparator_access_to_quote),
            icon = R.drawable.ic_quote,
            textStyle = LegacyTextStyles.body().copy(
                color = colorResource(R.color.mineShaft),
            )
        )
        Text(modifier = Modifier.padding(top = 2.dp), text = stringResource(R.string.insurance_comparator_access_to_quote_content),
            color = colorResource(R.color.mineShaft),
            style = AppTheme.bodyTextStyle,
            textAlign = TextAlign.Start
        )

        Text(modifier = Modifier.padding(top = 24.dp, bottom = 24.dp), text = stringResource(R.string.insurance_comparator_cardif),
            color = colorResource(R.color.doveGray),
            style = LegacySubtitleTheme.textStyle,
            textAlign = TextAlign.Start

        )

        // Separates the descriptive content above from the consent toggles and links below.
        HorizontalDivider(
            color = colorResource(R.color.light_divider),
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )

        // Each row flips only its own state, so the two consents are independent of each other.
        RadioTextRow(
            booleanMutableState = firstState,
            text = firstRadio
        )

        RadioTextRow(
            booleanMutableState = secondState,
            text = secondRadio
        )

        // The callback's argument is ignored. Any tap on the span calls getCguUrl, and the answer
        // arrives through cguUrlState in the parent.
        TextWithClickableSpan(
            modifier = Modifier.padding(top = 8.dp, start = 12.dp),
            text = stringResource(R.string.insurance_comparator_consent_pdf),
            linkTextColor = colorResource(R.color.mineShaft),
            textStyle = AppTheme.bodyTextStyle.copy(
                color = colorResource(R.color.mineShaft),
                textAlign = TextAlign.Start
            ),
            onTextSpanClicked = { viewModel.getCguUrl() },
        )

        // The card's link requests the PDF URL instead, through ViewModelActionLambda.
        CardWithIconAndText(viewModel)

        // The button is enabled only when both toggles are on. For example, true and false gives
        // false, so it stays disabled. The click result is not read here; only the view model's
        // flows change what is shown.
        MCButtons.PrimaryButton(
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.insurance_comparator_continue),
            enabled = (firstState.value && secondState.value),
            onClick = {
                viewModel.updateConsent()
            },
        )
    }
}

/**
 * Shows an info card whose clickable span calls getPdfUrl through ViewModelActionLambda. The
 * resulting URL is handled by the PdfUrlState branch of InsuranceComparatorContentScreen.
 */
@Composable
fun CardWithIconAndText(viewModel: ComparatorInsurelyViewModel) {
    Card(
        modifier = Modifier
            .padding(top = 24.dp),
        backgroundColor = colorResource(R.color.swansDown),
    ) {
        // Top alignment is the row default, but both children override it with CenterVertically.
        Row(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    bottom = 12.dp
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon has a null contentDescription, so accessibility services skip it.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 12.dp),
                painter = painterResource(R.drawable.ic_insurely_info),
                contentDescription = null
            )
            TextWithClickableSpan(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.insurance_comparator_collect_data_message),
                linkTextColor = colorResource(R.color.mineShaft),
                textStyle = AppTheme.bodyTextStyle.copy(
                    color = colorResource(R.color.mineShaft),
                    textAlign = TextAlign.Start
                ),
                onTextSpanClicked = (ViewModelActionLambda(viewModel)),
            )
        }
    }
}

/**
 * The RadioButton is used as a toggle: each click inverts the shared state, so a second tap
 * deselects it. The caller owns the state, and the caller reads its value.
 */
@Composable
fun RadioTextRow(
    booleanMutableState: MutableState<Boolean>,
    text: String
) {
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.Top
    ) {
        RadioButton(
            selected = booleanMutableState.value,
            onClick = {
                booleanMutableState.value = !booleanMutableState.value
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorAccent(),
                unselectedColor = AppColors.tertiaryColor,
            )
        )
        // The label is centred vertically against the button and does not respond to clicks; only
        // the button flips the state.
        Text(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically),
            text = text,
            style = AppTheme.bodyTextStyle.copy(
                color = colorResource(R.color.mineShaft),
                textAlign = TextAlign.Start
            ),
        )
    }
}

/**
 * onFallback runs every time, right after openPdfInViewer returns. The messageRes string is passed
 * to PdfUtils together with the URL and context.
 */
private fun openPdfOrFallback(
    url: String,
    context: Context,
    onFallback: () -> Unit,
) {
    PdfUtils.openPdfInViewer(
        url = url,
        context = context,
        messageRes = R.string.legal_notice_no_pdf_reader,
    )
    onFallback.invoke()
}
