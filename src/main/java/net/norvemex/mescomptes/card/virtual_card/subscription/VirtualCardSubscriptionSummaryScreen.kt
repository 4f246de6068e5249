/*
 * Shows the second and last step of a virtual card subscription: card characteristics, the fee,
 * optional documents and a terms checkbox that must be ticked before the validate button works.
 * The state composable collects the view model's state and picks one view for each case: the
 * summary screen, a loading dialog, a loading view, a navigation effect or a technical error
 * dialog. The summary screen passes its callbacks down to the scrollable content. That content
 * owns two remembered flags: one for the checkbox, and one shared by every characteristic row's
 * info icon and the info dialog. An info icon sets the shared flag to true, and the dialog sets it
 * back to false when dismissed or tapped.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.LoadingAlertDialog
import fr.lorveto.compose.legacyui.composable.progressbar.LoadingView
import fr.lorveto.compose.legacyui.theme.AppTextStyles
import fr.lorveto.compose.legacyui.theme.AppTypography
import fr.lorveto.compose.legacyui.utils.accentColor
import fr.lorveto.compose.legacyui.utils.primaryColor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSummaryDisplayModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSummaryElement
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSummaryFee
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSummaryPdfDocument
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.SummaryUiState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSubscriptionSummaryViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.stepper.Stepper
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Chooses what to show from the view model's current state and wires the tracking and navigation
 * callbacks to each case; the caller supplies all callbacks and the nav controller.
 */
@Composable
fun VirtualCardSubscriptionSummaryStates(
    viewModel: VirtualCardSubscriptionSummaryViewModel,
    onBackClick: () -> Unit,
    onPdfClick: (String) -> Unit,
    onFinishButtonClick: () -> Unit,
    onTrackButton: (String) -> Unit,
    onTrackScreen: (String) -> Unit,
    navController: NavHostController
) {
    // Always enabled, so the system back gesture goes to onBackClick in every state rather than to
    // the default back handling.
    BackHandler(
        enabled = true,
        onBack = onBackClick
    )
    MdcTheme {
        // collectAsState recomposes this block on each new emission, and reading value once makes
        // the when below branch on a single snapshot of the state.
        val uiState = viewModel.state.collectAsState().value
        when (uiState) {
            is SummaryUiState.Content -> {
                // The validate button here runs ValidateStep2Action built from onTrackButton and
                // the view model, not this function's onFinishButtonClick; that parameter is used
                // only by the error dialog's dismiss.
                VirtualCardSubscriptionSummaryScreen(
                    displayModel = uiState.displayModel,
                    onBackClick = onBackClick,
                    onPdfClick = onPdfClick,
                    onFinishButtonClick = ValidateStep2Action(onTrackButton, viewModel)
                )

                // The Unit key makes the screen tracking run once while the Content branch stays
                // in composition; if the state leaves Content and comes back, the effect starts
                // again and tracks a second time.
                LaunchedEffect(Unit) {
                    RecapSummaryEffect(onTrackScreen).invoke(this)
                }
            }
            // While loading, only the loading dialog is composed, so the summary and its checkbox
            // state are dropped until Content returns.
            SummaryUiState.Loading -> {
                LoadingAlertDialog()
            }
            SummaryUiState.Error -> {
                LoadingView()
            }
            is SummaryUiState.Empty -> {
                // Runs the navigation effect once, in a coroutine, when the Empty state is
                // entered; nothing else is drawn in this state.
                LaunchedEffect(Unit) {
                    NavigateEffect(navController).invoke(this)
                }
            }
            // The Idle state shows the technical error dialog; dismissing calls
            // onFinishButtonClick, and the positive button runs TechnicalErrorRenewAction with
            // onTrackButton and the view model.
            SummaryUiState.Idle -> {
                TechnicalErrorAlertDialog(
                    onDismissCta = { onFinishButtonClick() },
                    onPositiveButtonClick = TechnicalErrorRenewAction(onTrackButton, viewModel)
                )

                // Error screen tracking runs once each time the Idle branch enters composition.
                LaunchedEffect(Unit) {
                    TechnicalErrorEffect(onTrackScreen).invoke(this)
                }
            }
            else -> {}
        }
    }
}

/**
 * Wraps the summary in the shared screen scaffold with a back button and a step header; all
 * callbacks default to no-ops so previews can call it with a display model only.
 */
@Composable
fun VirtualCardSubscriptionSummaryScreen(
    displayModel: VirtualCardSummaryDisplayModel,
    onBackClick: () -> Unit = {},
    onPdfClick: (String) -> Unit = {},
    onFinishButtonClick: () -> Unit = {},
) {
    ScreenContent(
        title = stringResource(id = R.string.virtual_card_subscription_eligible_toolbar_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClick
    ) { _ ->
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.lightGrey))
            ) {
                // The step counter is the fixed text "2/2", as this is the last step of the flow.
                Stepper(modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.virtual_card_subscription_summary_step).uppercase(),
                    step = "2/2")
                VirtualCardSubscriptionSummary(displayModel = displayModel,
                    onFinishButtonClick = onFinishButtonClick,
                    onPdfClick = onPdfClick)
            }
        }
    }
}

@Composable
fun VirtualCardSubscriptionSummary(
    displayModel: VirtualCardSummaryDisplayModel,
    onFinishButtonClick: () -> Unit = {},
    onPdfClick: (String) -> Unit,
) {

    // Terms acceptance lives only in composition: it starts unticked and resets to false whenever
    // this composable leaves composition, for example when the state goes to Loading and back to
    // Content.
    val cguCheck = remember { mutableStateOf(false) }
    // One flag for the whole screen; every characteristic row receives it, so any info icon opens
    // the same dialog.
    val openDialog = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(modifier = Modifier
                .fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.virtual_card_subscription_summary_title).uppercase(),
                style = AppTypography.normalSemibold,
                color = colorResource(id = R.color.doveGray))
            Spacer(modifier = Modifier.height(8.dp))
            Column {
                // Rows are drawn in list order, one per element; an empty list leaves just the
                // section title.
                displayModel.summaryCharacteristicsList.forEach {
                    VirtualCardSubscriptionSummaryCharacteristicsElement(it, openDialog)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            Text(modifier = Modifier
                .fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.virtual_card_subscription_summary_contribution)
                    .uppercase(),
                style = AppTypography.normalSemibold,
                color = colorResource(id = R.color.doveGray))
            Spacer(modifier = Modifier.height(8.dp))
            VirtualCardSubscriptionSummaryFee(summaryFee = displayModel.virtualCardSummaryFee)
            // The fee description and the spacer above it appear only when feeDescription is not
            // null.
            displayModel.virtualCardSummaryFee.feeDescription?.let { contributionText ->
                Spacer(modifier = Modifier.height(8.dp))
                Text(modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                    text = contributionText,
                    style = AppTextStyles.smallRegular,
                    color = colorResource(id = R.color.doveGray))
            }
            // When documents is null the whole documents section, including its title, is skipped.
            VirtualCardSubscriptionDocuments(displayModel.documents, onPdfClick)

            Spacer(modifier = Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.Start) {
                Checkbox(checked = cguCheck.value,
                    onCheckedChange = {
                        cguCheck.value = it
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = primaryColor(),
                    ))
                Text(text = stringResource(R.string.virtual_card_subscription_summary_cgu_text),
                    style = AppTextStyles.normalRegular,
                    color = colorResource(id = R.color.black))
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The button stays disabled until the checkbox is ticked, so onFinishButtonClick can
            // only fire after the terms are accepted.
            MCButtons.PrimaryButton(
                text = stringResource(R.string.virtual_card_subscription_validate_btn),
                enabled = cguCheck.value,
                onClick = { onFinishButtonClick() })
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Placed in the Box after the scrolling Column, so it is outside the scroll; it composes
        // the dialog only while openDialog is true.
        VirtualCardTypeCardAlertDialog(openDialogState = openDialog)
    }
}

/**
 * Draws one white label/value row with an optional info icon, followed by a divider; the icon
 * writes to the shared dialog flag.
 */
@Composable
fun VirtualCardSubscriptionSummaryCharacteristicsElement(
    element: VirtualCardSummaryElement,
    openDialogState: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
            horizontalArrangement = Arrangement.Start) {
            // labelId is a string resource id, resolved here, while characteristicValue is shown
            // as given.
            Text(text = stringResource(element.labelId),
                modifier = Modifier
                    .padding(16.dp)
                    .weight(0.7f),
                style = AppTypography.normalRegular,
                color = colorResource(id = R.color.doveGray))
            // In a Row, the value text and icon are measured first, and the space left over is
            // split 0.7 to 0.3 between the label and this spacer; with 300dp left, the label gets
            // 210dp and the spacer 90dp.
            Spacer(modifier = Modifier.weight(0.3f))
            Text(text = element.characteristicValue,
                modifier = Modifier
                    .padding(16.dp),
                style = AppTypography.normalRegular,
                color = colorResource(id = R.color.black))

            // The icon is shown only when characteristicInfo is not null; that text serves only as
            // the icon's content description, while the dialog always shows its own fixed string.
            element.characteristicInfo?.let { text ->
                Image(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .clickable {
                            // Only opens the dialog; closing is left to the dialog itself.
                            openDialogState.value = true
                        },
                    painter = painterResource(id = R.drawable.ic_icon_infos),
                    colorFilter = ColorFilter.tint(accentColor()),
                    contentDescription = text
                )
            }

        }
    }
    // The Divider sits outside this Column and is emitted into the caller's layout, which in the
    // summary's Column puts it just below the row.
    Divider(modifier = Modifier.fillMaxWidth())
}

/**
 * Shows the fee line: label and an optional reduction badge on the left, the amount and an
 * optional struck-through standard amount on the right.
 */
@Composable
fun VirtualCardSubscriptionSummaryFee(
    summaryFee: VirtualCardSummaryFee
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start) {
        // The 12dp spacer is fixed, and the two columns share the rest 0.5 to 0.7; with 288dp
        // left, the label column gets 120dp and the amount column 168dp.
        Column(modifier = Modifier.weight(0.5f)) {
            Text(text = stringResource(R.string.virtual_card_subscription_summary_virtual_card),
                modifier = Modifier,
                style = AppTypography.normalRegular,
                color = colorResource(id = R.color.doveGray))
            // The reduction badge, a rounded accent-coloured box with white text, appears only
            // when reduction is not null.
            summaryFee.reduction?.let {
                Spacer(modifier = Modifier.height(12.dp))
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(accentColor())) {
                    Text(text = it,
                        modifier = Modifier.padding(start = 4.dp,
                            top = 2.dp,
                            end = 4.dp,
                            bottom = 2.dp),
                        style = AppTypography.xsmallMedium,
                        color = colorResource(id = R.color.white))
                }
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(0.7f),
            horizontalAlignment = Alignment.End) {
            Text(text = summaryFee.amount,
                modifier = Modifier,
                textAlign = TextAlign.End,
                style = AppTypography.normalRegular,
                color = colorResource(id = R.color.black))
            // When standardAmount is present, it is shown below the current amount with a line
            // through it.
            summaryFee.standardAmount?.let {
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = it,
                    modifier = Modifier,
                    style = AppTypography.caption.copy(textDecoration = TextDecoration.LineThrough),
                    color = colorResource(id = R.color.doveGray))
            }
        }
    }
}

/**
 * Lists the PDF documents as clickable cards and passes the tapped document's name to onPdfClick;
 * a null list draws nothing, while an empty list still draws the title and explanatory text.
 */
@Composable
fun VirtualCardSubscriptionDocuments(documents: List<VirtualCardSummaryPdfDocument>?, onPdfClick: (String) -> Unit) {
    documents?.let {
        Column(modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = stringResource(id = R.string.virtual_card_subscription_summary_documents),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.normalSemibold,
                color = colorResource(id = R.color.doveGray))
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(R.string.virtual_card_subscription_summary_documents_text),
                modifier = Modifier.fillMaxWidth(),
                style = AppTextStyles.normalRegular,
                color = colorResource(id = R.color.black))
            it.forEach { document ->
                Spacer(modifier = Modifier.height(8.dp))
                Card(shape = RoundedCornerShape(4.dp),
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(4.dp)) {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable {
                            // The document's name is the only value handed to the callback, so it
                            // has to be enough for the caller to find the PDF.
                            onPdfClick.invoke(document.name)
                        }) {
                        Image(painter = painterResource(id = R.drawable.icon_asv_pdf),
                            contentDescription = document.name)
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(text = document.name,
                            style = AppTextStyles.normalRegular,
                            color = colorResource(id = R.color.doveGray))
                    }
                }
            }
        }
    }
}

/**
 * The card is clickable as a whole, and any tap on it closes the dialog; that is why this
 * composable opts in to the experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialogContent(openDialogState: MutableState<Boolean>) {
    Card(shape = RoundedCornerShape(4.dp),
        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.lightGrey)),
        elevation = CardDefaults.cardElevation(2.dp),
        onClick = {
            openDialogState.value = false
        }) {
        // The weights 0.1, 0.6 and 0.1 split the row width 1/8, 3/4 and 1/8; at 320dp, each icon
        // box gets 40dp and the text 240dp.
        Row(modifier = Modifier
            .padding(vertical = 18.dp)
            .fillMaxWidth(),
            verticalAlignment = CenterVertically) {
            Box(modifier = Modifier
                .weight(0.1F)
                .fillMaxWidth(),
                contentAlignment = Alignment.Center) {
                Image(painter = painterResource(id = R.drawable.ic_icon_light_bulb),
                    modifier = Modifier.size(22.dp, 32.dp),
                    contentDescription = null)
            }
            Text(text = stringResource(R.string.virtual_card_subscription_summary_type_alert_text),
                modifier = Modifier.weight(0.6F),
                style = AppTextStyles.smallRegular,
                color = colorResource(id = R.color.black))
            Box(modifier = Modifier
                .weight(0.10F)
                .fillMaxWidth(),
                contentAlignment = Alignment.Center) {
                // The close icon has no click handler of its own; tapping it closes the dialog
                // through the card's onClick.
                Image(painter = painterResource(id = R.drawable.ic_asv_circle_close),
                    modifier = Modifier.size(24.dp, 24.dp),
                    contentDescription = null)
            }
        }
    }
}

/**
 * Composes the dialog only while the flag is true, so setting the flag to false from anywhere
 * removes it on the next recomposition.
 */
@Composable
fun VirtualCardTypeCardAlertDialog(
    openDialogState: MutableState<Boolean>,
) {
    if (openDialogState.value) {
        // A back press or a tap outside the dialog clears the shared flag, which closes the
        // dialog.
        Dialog(onDismissRequest = {
            openDialogState.value = false
        }) {
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = colorResource(id = R.color.white)
            ) {
                AlertDialogContent(openDialogState)
            }
        }
    }
}
