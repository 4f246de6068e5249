/*
 * Compose UI for a life insurance synthesis screen. It collects several view model state flows and
 * shows contract content in a scrolling list with a pinned operation button, inside a modal bottom
 * sheet that lists operations. The sheet opens when the signature state becomes Loaded. It closes
 * on an item click, on an error, or when the error state returns to Initial. Every hide makes the
 * view model reset the signature state and clear the error. A donut chart works out the selected
 * slice's share and amount as text for an information card.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AmountTypography
import fr.lorveto.compose.legacyui.theme.BodyTypography
import fr.lorveto.compose.legacyui.theme.TitleTypography
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceContractDisplayModel
import fr.lorveto.lifeinsurance.domain.HubSavingsLifeInsuranceSupportDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.OperationDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.OperationUiState
import fr.lorveto.lifeinsurance.infrastructure.synthesis.LifeInsuranceSynthesisViewModel
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisErrorUiState
import fr.lorveto.lifeinsurance.infrastructure.synthesis.SynthesisState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.R

/**
 * Wraps the list and sticky button in a ModalBottomSheetLayout so the operations sheet slides over
 * the whole screen. The navigation callbacks are passed unchanged to the children that fire them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LifeInsuranceSynthesisScreen(
    lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel,
    onClickWebViewProfileRisk: () -> Unit,
    onPerformOperationClick: () -> Unit,
    displayGeneralError: () -> Unit,
    onOperationItemClick: (String) -> Unit,
    onClickOpenRiskProfileNotice: () -> Unit,
    onDocumentPendingSignatureClick: () -> Unit
) {
    val lifeInsuranceContractListState by lifeInsuranceSynthesisViewModel.synthesisStateFlow.collectAsState()
    val bannerUiState by lifeInsuranceSynthesisViewModel.pendingSignatureStateFlow.collectAsState()
    // The sheet state refuses any change whose target is HalfExpanded, so Hidden and Expanded are
    // the only accepted targets.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        })

    // dialogFlow drives the error dialog at the end of this screen and is separate from
    // errorStateFlow, which is collected further down and only closes the sheet.
    val errorDisplayedState by lifeInsuranceSynthesisViewModel.dialogFlow.collectAsState()

    //  screen State Block
    var initialState by remember { mutableStateOf(true) }
    // Starts at 0, the top of the list, until the effect below sees the list scroll.
    var selectedItemIndex by remember { mutableStateOf(0) }
    val lazyListState = rememberLazyListState()

    // keeps the selected index in sync with the first visible item
    LaunchedEffect(key1 = Unit) {
        // snapshotFlow emits only when the read index changes, so scrolling inside the same first
        // item assigns nothing. Keyed on Unit, the collector starts once per entry into
        // composition and is cancelled when the screen leaves it.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .onEach {
                selectedItemIndex = lazyListState.firstVisibleItemIndex
            }
            .launchIn(this)
    }


    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetContent = {
            BottomSheet(
                sheetState = sheetState,
                lifeInsuranceSynthesisViewModel = lifeInsuranceSynthesisViewModel,
                onOperationItemClick = onOperationItemClick
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // weight(1f) gives the list only the height left after the sticky button, which keeps
            // the button at the bottom instead of being pushed off screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = lazyListState,
                contentPadding = PaddingValues(0.dp),
            ) {
                HubSavingsLifeInsuranceDetailContractScreenPlaceholder(
                    lifeInsuranceContractListState = lifeInsuranceContractListState,
                    bannerUiState = bannerUiState,
                    selectedItemIndex = selectedItemIndex,
                    showSheet = initialState,
                    onShowSheetChange = { initialState = it },
                    viewModel = lifeInsuranceSynthesisViewModel,
                    displayGeneralError = displayGeneralError,
                    onOpenWebViewProfileRiskContract = onClickWebViewProfileRisk,
                    onClickOpenRiskProfileNotice = onClickOpenRiskProfileNotice,
                    onDocumentPendingSignatureClick = onDocumentPendingSignatureClick
                )

            }

            // Placed outside the LazyColumn so it never scrolls with the content.
            LifeInsuranceButtonSticky(
                onPerformOperationClick = onPerformOperationClick
            )

            // Draws nothing; it only starts watching sheet visibility, and it must share the same
            // sheetState as the layout above.
            InitLifeInsuranceEligibilityUiState(
                sheetState = sheetState,
                lifeInsuranceSynthesisViewModel = lifeInsuranceSynthesisViewModel
            )

            val synthesisScreenState by lifeInsuranceSynthesisViewModel.errorStateFlow.collectAsState()
            // When the error state goes back to Initial while the sheet is still visible, the
            // sheet is hidden. The Unit-keyed effect runs once each time this branch enters
            // composition, not on every recomposition.
            if (synthesisScreenState == SynthesisState.Initial && sheetState.isVisible) {
                LaunchedEffect(Unit) {
                    sheetState.hide()
                }
            }

            // When an error is present, any open sheet is hidden and a dialog is shown. Hiding the
            // sheet in turn triggers resetSignatureState and clearError through
            // InitLifeInsuranceEligibilityUiState.
            when (val state = errorDisplayedState) {
                is SynthesisErrorUiState.ErrorLifeInsuranceSynthesisErrorUiState -> {
                    if (sheetState.isVisible) {
                        LaunchedEffect(Unit) {
                            sheetState.hide()
                        }
                    }

                    // Dismissing the dialog calls clearDialog, which is how the view model is told
                    // the message was seen.
                    MCCommonGeneralErrorDialog(
                        message = state.message
                    ) { lifeInsuranceSynthesisViewModel.clearDialog() }
                }
                // No error, so nothing extra is drawn.
                SynthesisErrorUiState.Default -> {

                }
            }
        }
    }
}

/**
 * Watches sheet visibility for as long as it is composed and calls the view model whenever the
 * sheet ends up hidden, whether by a drag, an item click or an error.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InitLifeInsuranceEligibilityUiState(
    sheetState: ModalBottomSheetState,
    lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel
) {
    // snapshotFlow emits the current value first. The sheet starts Hidden, so the reset also runs
    // once as soon as the screen appears, before any sheet was opened.
    LaunchedEffect(key1 = Unit, block = {
        snapshotFlow { sheetState.isVisible }
            .collect { isVisible ->
                // reloads the timeline once the sheet is hidden
                if (!isVisible) {
                    // The signature state is reset before the error is cleared, on every
                    // transition to hidden.
                    lifeInsuranceSynthesisViewModel.resetSignatureState()
                    lifeInsuranceSynthesisViewModel.clearError()
                }
            }
    })
}

/**
 * A white, full-width column holding the primary operation button, with 16 dp of space above and
 * below it; the modifier only styles this outer column.
 */
@Composable
fun LifeInsuranceButtonSticky(
    modifier: Modifier = Modifier,
    onPerformOperationClick: () -> Unit
) {

    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = colorResource(R.color.white)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        MCButtons.PrimaryButton(
            text = stringResource(R.string.lifeinsurance_perform_operation),
            onClick = { onPerformOperationClick() }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }

}

/**
 * Content of the modal sheet, driven by signatureStateFlow. The 1 dp minimum height keeps the
 * sheet content from measuring to zero even in the Initial state, when nothing is drawn inside it.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun BottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    lifeInsuranceSynthesisViewModel: LifeInsuranceSynthesisViewModel,
    onOperationItemClick: (String) -> Unit
) {

    Column(
        modifier = modifier
            .background(color = colorResource(id = R.color.white))
            .fillMaxWidth()
            .defaultMinSize(minHeight = 1.dp)
    ) {
        val operationModalUiState by lifeInsuranceSynthesisViewModel.signatureStateFlow.collectAsState()

        when (val modalState = operationModalUiState) {
            is OperationUiState.Loaded -> {
                // The show runs when the state turns Loaded. A new Loaded emission while already
                // Loaded keeps the same Unit-keyed effect composed, so it does not show the sheet
                // again.
                LaunchedEffect(Unit) {
                    sheetState.show()
                }


                LazyColumn(content = {
                    items(items = modalState.operationDisplayModels, itemContent = {
                        OperationItem(
                            sheetState = sheetState,
                            operationDisplayModel = it,
                            onOperationItemClick = onOperationItemClick,
                        )
                    })
                })
            }
            // Nothing is drawn, so the sheet has only its minimum height.
            OperationUiState.Initial -> {
                //nop no state
            }
        }
    }
}

/**
 * One clickable row per operation inside the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OperationItem(
    sheetState: ModalBottomSheetState,
    operationDisplayModel: OperationDisplayModel,
    onOperationItemClick: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The callback receives the operation's type, not its label. It is called before
                // the hide is launched, so navigation does not wait for the sheet animation. The
                // scope belongs to this item, so leaving composition cancels a running hide.
                onOperationItemClick(operationDisplayModel.type)
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
            .padding(16.dp),
        text = operationDisplayModel.label,
        style = BodyTypography.body,
        color = colorResource(R.color.doveGray)
    )
}

/**
 * A support line made of a coloured dot, a label with an optional risk note, and an amount with
 * its distribution and optional performance, followed by a divider.
 */
@Composable
@Suppress("LongMethod")
fun HubSavingsLifeInsuranceSupport(
    modifier: Modifier = Modifier,
    support: HubSavingsLifeInsuranceSupportDisplayModel,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .background(color = colorResource(R.color.white))
        ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // support.color is used as a colour resource id; the dot is a 16 dp circle filled with
            // it.
            val modifierImage = Modifier
                .background(
                    color = colorResource(support.color),
                    shape = CircleShape
                )
                .size(16.dp)
            Box(modifier = modifierImage)

            // This column and the amount column both have weight 2f, so they split the width left
            // after the dot equally.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(2f)
            ) {
                Text(
                    text = support.supportLabel,
                    style = TitleTypography.title,
                    color = colorResource(R.color.mineShaft)
                )
                val supportDescription = support.noteRisk
                // With no risk note, the caption and its 4 dp top padding are both left out.
                if (supportDescription != null) {
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = supportDescription,
                        style = BodyTypography.caption,
                        color = colorResource(R.color.doveGray)
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(2f),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = support.amountValue,
                    style = AmountTypography.amount,
                    color = colorResource(R.color.mineShaft)
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = support.distribution,
                    style = BodyTypography.caption,
                    color = colorResource(R.color.doveGray)
                )
                val performance = support.performanceViewModel
                // With no performance data, only the amount and distribution are shown on the
                // right.
                if (performance != null) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = performance.performanceIcon),
                            contentDescription = null
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = performance.performanceValue,
                            style = BodyTypography.label,
                            color = colorResource(performance.performanceColor)
                        )
                    }
                }
            }
        }

        Divider(
            color = colorResource(R.color.divider)
        )
    }
}

/**
 * Draws the contract's donut chart. It keeps the selected slice's percent and amount as text in
 * local state and fills them from the chart's selection callback.
 */
@Composable
fun HubSavingsLifeInsuranceDonut(
    modifier: Modifier = Modifier,
    isOpeningEntranceAnimation: Boolean,
    clientProfileViewDisplay: HubSavingsLifeInsuranceContractDisplayModel
) {
    // Both strings stay empty until the chart's callback first fires.
    val totalPpt = remember { mutableStateOf("") }
    val totalValue = remember { mutableStateOf("") }
    val isAnimationFinished = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val (refCircle, refInformation) = createRefs()
            DonutView(
                modifier = Modifier
                    .constrainAs(refCircle) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth(),
                animate = isOpeningEntranceAnimation,
                donutData = clientProfileViewDisplay.donutChart.donuts,
                totalAmountView = {
                    TotalAmountView(totalAmount = clientProfileViewDisplay.donutChart.amountTotal)
                },
                enableDrag = true
                ) { index, isSelected ->

                // The selected slice's amount and its share of the total feed the information card.
                val donuts = clientProfileViewDisplay.donutChart.donuts
                // The sum of all slice values, which is ZERO for an empty list.
                val total = donuts.fold(java.math.BigDecimal.ZERO) { acc, item -> acc.add(item.value) }
                val slice = donuts.getOrNull(index)
                // The slice's share uses one decimal with HALF_UP rounding. For example, values 1
                // and 2 give a total of 3, so slice 0 is 100/3 → "33.3". A zero total or an
                // out-of-range index gives "". isSelected is not read.
                totalPpt.value = if (slice != null && total.signum() != 0)
                    slice.value.multiply(java.math.BigDecimal(100)).divide(total, 1, java.math.RoundingMode.HALF_UP).toPlainString() else ""
                // Rounded to two decimals with HALF_UP, so 12.345 becomes "12.35"; toPlainString
                // keeps the text free of exponent notation.
                totalValue.value = slice?.value?.setScale(2, java.math.RoundingMode.HALF_UP)?.toPlainString() ?: ""
                // This flag is set on every callback and never set back to false, so once the card
                // appears it stays.
                isAnimationFinished.value = true
            }

            // details of the selected donut part, once the animation is over
            if (isAnimationFinished.value) {
                InformationSectionView(
                    modifier = Modifier
                        .constrainAs(refInformation) {
                            // The information card is anchored under the donut.
                            top.linkTo(refCircle.bottom)
                        },
                    amount = totalValue.value,
                    percent = totalPpt.value
                )
            }
        }

        // The valuation date is shown under the chart block whether or not a slice was selected.
        Text(
            modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
            text = clientProfileViewDisplay.donutChart.valuationDate,
            color = colorResource(R.color.doveGray),
            style = BodyTypography.caption
        )
    }
}

/**
 * A small elevated card with the euro funds label and amount, and the share below it. Both values
 * arrive already formatted and are placed into string resources.
 */
@Composable
fun InformationSectionView(
    modifier: Modifier = Modifier,
    amount: String,
    percent: String
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Row {
                Text(
                    text = stringResource(R.string.lifeinsurance_euro_funds),
                    color = colorResource(R.color.doveGray),
                    style = BodyTypography.caption
                )
                Text(
                    text = stringResource(R.string.lifeinsurance_euro, amount),
                    color = colorResource(R.color.mineShaft),
                    style = BodyTypography.caption
                )
            }
            Text(
                text = stringResource(R.string.lifeinsurance_percent, percent),
                color = colorResource(R.color.doveGray),
                style = BodyTypography.caption
            )
        }
    }
}

/**
 * Emits two Texts with no layout of its own, so their arrangement comes from wherever the caller's
 * totalAmountView slot places them. The title is uppercased with Kotlin's locale-independent
 * uppercase().
 */
@Composable
fun TotalAmountView(
    totalAmount: String
) {
    Text(
        text = stringResource(id = R.string.balance_total_title).uppercase(),
        color = colorResource(R.color.darkerGrey),
        style = TitleTypography.total
    )
    Text(
        text = totalAmount,
        color = colorResource(R.color.darkerGrey),
        fontWeight = FontWeight.Bold,
        style = TitleTypography.total
    )
}
