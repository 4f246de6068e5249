/*
 * Renders the first step of a carbon contribution simulator, where the user picks between a euro
 * amount tab and a kg of CO2 tab, types an amount, sees its equivalent in the other unit and
 * confirms to move on. The screen composable collects the view model's flows and loads the step.
 * It restores any saved amount and unit, then picks what to draw from the step's UI state. The
 * content composables only lay out the stepper, the amount area, the explainer and the footer.
 * Edits and tab changes travel up as callbacks to the view model, and the values it emits travel
 * back down as parameters, so the fields hold no copy of the amount.
 */
package net.norvemex.mescomptes.carbon.simulator.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import fr.lorveto.compose.legacyui.composable.TextWithLink
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.composable.tabs.McToggleTabs
import fr.lorveto.compose.legacyui.theme.LegacyBodyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.bottomBorder
import fr.lorveto.newcarbonfootprint.simulator.domain.ContributionAmountUnit
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step1UiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.carbon.simulator.navigation.SimulatorRoute
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.stepper.Stepper
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Entry composable for step one. It turns the view model's flows into Compose state, so each new
 * emission recomposes the screen. It also wires the bottom confirm button to navigation. The tab
 * index is kept in a remembered state here and also inside AmountArea; both start at 0, and the
 * content callback updates this copy whenever AmountArea reports a change.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
internal fun CarbonContributionSimulatorStep1Screen(
    navController: NavHostController,
    onBackClicked: () -> Unit,
    savedAmount: String?,
    savedUnit: String?,
    stepOneViewModel: CarbonContributionSimulatorViewModel,
) {
    // Index of the chosen tab (0 for euro, 1 for kg of CO2, following the tab list order in
    // AmountArea). It is read only when the confirm button is clicked.
    val selectedTab = remember { mutableStateOf(0) }
    val step1State by stepOneViewModel.step1State.collectAsState()
    val amountUnit by stepOneViewModel.quantity.collectAsState()
    val inputAmount by stepOneViewModel.amount.collectAsState()
    val selectedCurrencyUnit by stepOneViewModel.contributionType.collectAsState()
    // Drives the confirm button's enabled flag, so the view model alone decides when the amount is
    // acceptable.
    val btnEnabled by stepOneViewModel.canProceed.collectAsState()
    // Runs once per entry into the composition. loadStep1() is called before any saved amount and unit
    // are applied, so the restored selection is not replaced by the loaded defaults.
    LaunchedEffect(Unit) {
        stepOneViewModel.loadStep1()
        // Both saved values must be present; if either is null, nothing is restored and the loaded
        // defaults stay.
        if (savedAmount != null && savedUnit != null) {
            stepOneViewModel.saveProject(
                savedUnit,
                savedAmount,
            )
        }
    }
    // The top bar title shows savedUnit when it is given and falls back to an empty string when it
    // is null.
    ScreenContent(
        title = savedUnit ?: "",
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClicked,
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white)),
            ) {
                MCButtons.PrimaryButton(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.carbon_contribution_confirm_button),
                    enabled = btnEnabled,
                    onClick =
                        fun() {
                            // Navigation is requested first and the contribution type is reset
                            // afterwards with the tab index held at click time. Both calls run in
                            // the same click handler.
                            navController.navigate(SimulatorRoute.Step2Route.route)
                            stepOneViewModel.resetContributionType(selectedTab.value)
                        },
                )
                Spacer(modifier = Modifier.size(15.dp))
            }
        },
    ) {
        // Binding the state to a local value lets the smart cast reach displayModel in the filled
        // branch.
        when (val state2Value = step1State) {
            is Step1UiState.Loading -> {
                // While loading, only a progress indicator is shown and the bottom bar's button
                // keeps reading canProceed.
                MCCircularProgressIndicator()
            }

            is Step1UiState.FilledCarbonContributionSimulatorStep1UiState -> {
                // The explainer text comes from the loaded display model, while the amount, unit
                // and equivalent come from separate flows, so typing updates them without
                // reloading the step.
                CarbonContributionSimulatorStep1ScreenContent(
                    state2Value.displayModel.contributionExplainerAmountText,
                    amountUnit,
                    selectedCurrencyUnit,
                    inputAmount,
                    { amount -> stepOneViewModel.onAmountChanged(amount) },
                    {
                        // The chosen tab is kept here as well so the confirm button can pass it to
                        // resetContributionType.
                        selectedTab.value = it
                        stepOneViewModel.onContributionTypeChanged(it)
                    },
                )
            }

            is Step1UiState.Empty -> {
                // An empty state shows the shared error dialog, and dismissing it leaves the
                // screen through the same back callback as the top bar.
                showGeneralErrorDialog {
                    onBackClicked.invoke()
                }
            }
        }
    }
}

/**
 * Stateless layout of the step: stepper, amount area, explainer paragraph and footer, inside one
 * vertically scrolling column. The column scrolls vertically, which is why the amount field below
 * keeps the vertical part of its scrolls for the parent.
 */
@Composable
fun CarbonContributionSimulatorStep1ScreenContent(
    carbonToEuro: String,
    amountEquivalent: Int,
    carbonContributionSimulatorUnit: ContributionAmountUnit,
    amountValue: String,
    onAmountChanged: (String) -> Unit,
    onEuroCarbonTabChanged: (Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(colorResource(id = android.R.color.white)),
    ) {
        // Fixed step label for the first of three steps.
        Stepper(
            title = stringResource(R.string.carbon_contribution_step_title_amount_mc),
            step = "1/3",
        )
        // The header string is chosen by the unit's type: Euro gives the euro title and any other
        // unit gives the kg title.
        AmountArea(
            textHeader = stringResource(id = if (carbonContributionSimulatorUnit is ContributionAmountUnit.Euro) R.string.carbon_contribution_simulator_title_euro else R.string.carbon_contribution_simulator_title_kg),
            amountEquivalent = amountEquivalent,
            carbonContributionSimulatorUnit = carbonContributionSimulatorUnit,
            amountValue = amountValue,
            onAmountChanged = onAmountChanged,
            onEuroCarbonTabChanged = onEuroCarbonTabChanged,
        )
        Spacer(modifier = Modifier.padding(bottom = 32.dp))

        // The explainer string is formatted with carbonToEuro as its argument.
        TextWithLink(
            modifier = Modifier.padding(start = 32.dp, end = 32.dp),
            text = stringResource(R.string.carbon_contribution_explainer_equivalent_description_mc, carbonToEuro),
            textStyle = LegacyBodyTextStyles.explainerText.copy(
                color = colorResource(id = R.color.darkerGrey),
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            ),
            color = colorResource(id = R.color.darkerGrey),
        )
        Spacer(modifier = Modifier.padding(bottom = 32.dp))

        FooterArea()
        // Large bottom spacing keeps the last footer row scrollable above the bottom bar drawn by
        // ScreenContent.
        Spacer(modifier = Modifier.padding(bottom = 120.dp))
    }
}

/**
 * Draws two rows of two illustrated items each, padded 42 dp horizontally.
 */
@Composable
fun FooterArea() {
    Row(
        modifier = Modifier
            .padding(horizontal = 42.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        FooterItem(stringResource(R.string.carbon_contribution_explainer_train_mc), R.drawable.ic_carbon_plane)
        FooterItem(stringResource(R.string.carbon_contribution_explainer_plane_mc), R.drawable.ic_carbon_train)
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 42.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        FooterItem(stringResource(R.string.carbon_contribution_explainer_heater_mc), R.drawable.ic_heating)
        FooterItem(stringResource(R.string.carbon_contribution_explainer_car_mc), R.drawable.ic_vehicule)
    }
}

/**
 * One footer tile: a decorative icon with no content description, then its caption, with 24 dp
 * trailing padding separating it from its neighbour.
 */
@Composable
fun FooterItem(
    title: String,
    iconRes: Int,
) {
    Column(modifier = Modifier.padding(end = 24.dp)) {
        Image(
            painter =
                painterResource(
                    id = iconRes,
                ),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Start),
            alignment = Alignment.CenterStart,
        )
        Spacer(modifier = Modifier.padding(bottom = 16.dp))

        TextWithLink(
            text = title,
            textStyle = LegacyBodyTextStyles.explainerText.copy(
                color = colorResource(id = R.color.black_opa),
                textAlign = TextAlign.Start,
            ),
            color = colorResource(id = R.color.black_opa),
        )
    }
}

/**
 * Big centred amount field with its unit label beside it and, when an amount is present, a line
 * showing the equivalent in the other unit. The field only forwards edits; what it shows is always
 * the amountValue passed back in.
 */
@Composable
fun ContributionCurrencyTextInput(
    amountEquivalent: Int,
    contributionUnit: ContributionAmountUnit,
    onAmountChanged: (String) -> Unit,
    amountValue: String,
) {
    // Consumes the horizontal part of scrolls and flings before the text field receives them
    val nestedScrollConnection =
        object : NestedScrollConnection {
            // Returning the offset with y set to zero leaves the vertical part for the parent
            // column's scroll.
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset = available.copy(y = 0f)

            // The same split is applied to flings: the vertical velocity is left for the scrolling
            // column.
            override suspend fun onPreFling(available: Velocity): Velocity = available.copy(y = 0f)
        }

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Width is set to the intrinsic minimum, so the underline and field grow with the
                // typed digits and stay centred in the row.
                BasicTextField(
                    value = amountValue,
                    onValueChange = { textValue ->
                        if (Regex("^[1-9]\\d{0,3}$").matches(textValue) or textValue.isEmpty()) {
                            onAmountChanged(textValue)
                        }
                    },
                    modifier =
                        Modifier
                            .width(IntrinsicSize.Min)
                            .bottomBorder(2.5.dp, colorResource(id = R.color.greenLight))
                            .nestedScroll(nestedScrollConnection),
                    textStyle = LegacySubtitleTheme.h1.copy(
                        color = colorResource(id = R.color.amount_light),
                        fontSize = 72.sp,
                        textAlign = TextAlign.Justify,
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(colorResource(id = R.color.greenLight)),
                    decorationBox = { innerTextField ->
                        if (amountValue.isEmpty()) {
                            // A grey "0" placeholder appears when the amount is empty. It is drawn
                            // before the inner text field, so the cursor still shows on top of it.
                            Text(
                                text = "0",
                                color = colorResource(id = R.color.amount_light),
                                style = LegacySubtitleTheme.h1.copy(
                                    fontSize = 72.sp,
                                    textAlign = TextAlign.End,
                                ),
                            )
                        }
                        innerTextField()
                    },
                )

                // The unit label sits on the row's bottom alignment, and its 13 dp bottom padding
                // lifts it relative to the large digits.
                Text(
                    modifier =
                        Modifier
                            .height(IntrinsicSize.Max)
                            .padding(bottom = 13.dp),
                    text = contributionUnit.unit,
                    style = LegacyTextStyles.label.copy(
                        fontSize = 24.sp,
                        textAlign = TextAlign.End,
                    ),
                    color = colorResource(id = R.color.french_grey),
                )
            }
            // amountValue comes from the caller, so this check also hides the equivalent for a
            // blank value or a "0" that did not come through the field's filter.
            if (!amountValue.isBlank() && amountValue != "0") {
                Text(
                    modifier = Modifier.height(IntrinsicSize.Max).padding(top = 12.dp),
                    text =
                        stringResource(
                            id =
                                if (contributionUnit is ContributionAmountUnit.Euro) {
                                    // A euro amount shows its carbon equivalent; any other unit
                                    // shows the euro equivalent. Both strings are formatted with
                                    // amountEquivalent.
                                    R.string.carbon_contribution_corresponding_amount_carbon
                                } else {
                                    R.string.carbon_contribution_corresponding_amount_euro
                                },
                            amountEquivalent,
                        ),
                    color = colorResource(R.color.mineShaft),
                    style = LegacyBodyTextStyles.equivalentText.copy(textAlign = TextAlign.End),
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Green block holding the euro or kg tabs, the header and the amount input. It keeps its own
 * selected tab index, so its highlight is independent of the screen's copy and of the unit the
 * view model reports.
 */
@Composable
fun AmountArea(
    textHeader: String,
    amountEquivalent: Int,
    carbonContributionSimulatorUnit: ContributionAmountUnit,
    amountValue: String,
    onAmountChanged: (String) -> Unit,
    onEuroCarbonTabChanged: (Int) -> Unit,
) {
    val selectedTab = remember { mutableStateOf(0) }
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.extraLightGreen))
            .padding(horizontal = 16.dp, vertical = 32.dp),
    ) {
        // Order matters: index 0 is the euro tab and index 1 the kg of CO2 tab, and these indices
        // are what onEuroCarbonTabChanged receives.
        val tabItems =
            listOf(
                stringResource(R.string.carbon_contribution_simulator_euro_amount),
                stringResource(R.string.carbon_contribution_simulator_kg_of_co2),
            )

        McToggleTabs(
            modifier = Modifier.padding(2.dp),
            items = tabItems,
            selectedIndex = selectedTab.value,
            textStyle = LegacyTextStyles.tabTextStyle(),
            unselectedTextColor = Color.White,
            backgroundColor = colorResource(R.color.doveGrayLight),
            selectedBackgroundColor = colorResource(R.color.greenLight),
            selectedTextColor = Color.White,
            onClick = {
                if (it != selectedTab.value) {
                    selectedTab.value = it
                    onEuroCarbonTabChanged(it)
                }
            },
        )
        Spacer(modifier = Modifier.padding(top = 34.dp))
        Text(
            text = textHeader,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.black_opa),
            textAlign = TextAlign.Center,
            style = LegacyTextStyles.tabTextStyle().copy(fontSize = 25.sp),
        )
        Spacer(modifier = Modifier.padding(bottom = 32.dp))
        // Positional and named arguments are mixed, so amountValue fills the last parameter after
        // onAmountChanged is named in its own position.
        ContributionCurrencyTextInput(
            amountEquivalent,
            carbonContributionSimulatorUnit,
            onAmountChanged = onAmountChanged,
            amountValue,
        )
        Spacer(modifier = Modifier.padding(bottom = 42.dp))
    }
}
