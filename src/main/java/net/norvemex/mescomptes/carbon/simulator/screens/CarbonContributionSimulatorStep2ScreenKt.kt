/*
 * Renders the second screen of the carbon contribution simulator, where the user picks one account
 * (RIB) from those the step-two view model loads. The screen collects three state flows from that
 * view model: accounts, donation navigation and RIB detail. Each flow is rendered on its own
 * inside one ScreenContent. The chosen index lives only in this composable, and the bottom-bar
 * button sends the matching account's cryptedIban to loadRibDetail. The later donation and
 * RIB-detail states then show spinners or error dialogs, or navigate to the step-three route,
 * while RibSelector and RibCard draw the selectable list.
 */
package net.norvemex.mescomptes.carbon.simulator.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.HeadingTextStyle
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorStep2ViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.RibDisplayModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step1UiAction
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step2UiState
import fr.lorveto.newcarbonfootprint.simulator.presentation.StepStatus
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.carbon.simulator.navigation.SimulatorRoute
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.stepper.Stepper
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
internal fun CarbonContributionSimulatorStep2Screen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    title: String?,
    onBackClicked: () -> Unit,
    stepTwoViewModel: CarbonContributionSimulatorStep2ViewModel
) {
    // accountsState decides the main body and whether the bottom bar exists at all; the donation
    // and RIB-detail states are composed after it in the same content lambda, so two of them can
    // be visible at once.
    val accountsState by stepTwoViewModel.accountsState.collectAsState()
    val navigationState by stepTwoViewModel.donationState.collectAsState()
    val dialogState by stepTwoViewModel.ribDetailState.collectAsState()
    // The effect runs when the screen enters composition and reads the flow's current value
    // directly; the Loading check stops getAccounts from running again when the view model already
    // holds a filled or empty result.
    LaunchedEffect(Unit) {
        if (stepTwoViewModel.accountsState.value is Step2UiState.Loading) {
            stepTwoViewModel.getAccounts()
        }
    }
    // Starts at 0, so the first account is selected before any tap; the value is an index into the
    // current ribList and is kept only while this screen stays in composition.
    val selectedIndex = remember { mutableStateOf(0) }

    ScreenContent(
        title = title ?: "",
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClicked,
        content = {
            when (val state = accountsState) {
                is Step2UiState.FilledCarbonContributionSimulatorStep2UiState -> {
                    Column(
                        modifier = modifier
                            .fillMaxHeight()
                            .background(color = colorResource(id = R.color.whiteGreen))
                    ) {
                        // zIndex 1 keeps the stepper drawn above later siblings in this column if
                        // they overlap it.
                        Stepper(
                            Modifier
                                .fillMaxWidth()
                                .zIndex(1f),
                            stringResource(id = R.string.carbon_contribution_step3_validate_label_account).uppercase(),
                            "2/3"
                        )
                        // Selection is hoisted: a tap calls onSelect, which writes selectedIndex,
                        // and the recomposition passes the new index back down so exactly one card
                        // shows as selected.
                        RibSelector(
                            modifier = modifier,
                            ribs = state.displayModel.ribList,
                            onSelect = { index -> selectedIndex.value = index },
                            selectedIndex = selectedIndex.value
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }

                is Step2UiState.Empty -> {
                    // An Empty accounts result leaves no choice to make, so confirming the dialog
                    // pops this screen off the back stack instead of retrying.
                    MCCommonGeneralErrorDialog(onConfirm = {
                        navController.popBackStack()
                    })
                }

                is Step2UiState.Loading -> {
                    // Shown until getAccounts moves the accounts flow out of Loading.
                    MCCircularProgressIndicator()
                }
            }
            when (navigationState) {
                is Step1UiAction.Continue -> {}

                is Step1UiAction.Back -> {
                    // Back only shows a spinner; nothing here navigates, so leaving the screen
                    // depends on donationState changing again.
                    MCCircularProgressIndicator()
                }

                is Step1UiAction.Reset -> {
                    // Confirming only clears the donation state; the dialog disappears once
                    // donationState leaves Reset.
                    MCCommonGeneralErrorDialog(
                        onConfirm = {
                            stepTwoViewModel.resetDonationState()
                        }
                    )
                }

                is Step1UiAction.Dismiss -> {
                    // This navigation is issued during composition, not from a callback, so
                    // resetDonationState must move donationState off Dismiss; otherwise every recomposition
                    // that still sees Dismiss would navigate again.
                    navController.navigate(SimulatorRoute.Step3Route.route)
                    stepTwoViewModel.resetDonationState()
                }

            }
            when (dialogState) {
                is StepStatus.Ready -> {
                    // Ready shows a spinner rather than content, so the RIB detail result is
                    // expected to drive donationState toward Dismiss, which performs the navigation.
                    MCCircularProgressIndicator()
                }


                is StepStatus.Empty -> {
                    // Confirming clears the RIB-detail state so the dialog closes; the user can
                    // then press the confirm button again.
                    MCCommonGeneralErrorDialog(
                        onConfirm = {
                            stepTwoViewModel.resetRibDetailState()
                        }
                    )
                }

                is StepStatus.Loading -> {
                }

                is StepStatus.Failed -> {
                    // Calling the reset during composition means Failed shows nothing and is
                    // cleared at once; resetRibDetailState must change ribDetailState or this
                    // branch repeats on each recomposition.
                    stepTwoViewModel.resetRibDetailState()
                }

            }
        },
        bottomBar = {
            if (accountsState is Step2UiState.FilledCarbonContributionSimulatorStep2UiState) {
                // The cast is needed because accountsState is a delegated property, which Kotlin
                // cannot smart-cast after the is-check above.
                val state = accountsState as Step2UiState.FilledCarbonContributionSimulatorStep2UiState
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.whiteGreen))
                ) {
                    // Example: with three accounts and the second card tapped, selectedIndex is 1
                    // and the click sends ribList[1].cryptedIban; pressing without tapping any
                    // card sends the first account's value.
                    MCButtons.GreyButton(
                        modifier = modifier
                            .zIndex(2f)
                            .height(54.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.carbon_contribution_confirm_button),
                        onClick = {
                            stepTwoViewModel.loadRibDetail(cryptedIban = state.displayModel.ribList[selectedIndex.value].cryptedIban)
                        }
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
        }
    )
}

/**
 * Composable function to display a card for a specific RIB (Relevé d'Identité Bancaire).
 *
 * @param modifier The modifier applied to the card, its radio button and its texts.
 * @param selected A boolean indicating whether the card is selected or not.
 * @param accountTitle The title of the account to be displayed.
 * @param accountDescription The description of the account to be displayed.
 */
@Composable
fun RibCard(
    modifier: Modifier,
    selected: Boolean,
    accountTitle: String,
    accountDescription: String
) {
    // The 1dp border is always drawn and only its colour changes, shamrock green when selected and
    // transparent otherwise. The clip uses the same 4dp shape, so the white background follows the
    // border's rounded corners.
    Column(
        modifier = modifier
            .border(
                border = BorderStroke(
                    1.dp,
                    SolidColor(colorResource(id = if (selected) R.color.shamrockGreen else android.R.color.transparent))
                ),
                shape = RoundedCornerShape(4.dp)
            )
            .clip(shape = RoundedCornerShape(4.dp))
            .background(color = colorResource(id = R.color.bg_white))
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null, so the radio button takes no input of its own. The caller's
            // modifier is reused here and on both texts, so any clickable in it also applies to
            // each of these elements with the same index.
            RadioButton(
                selected = selected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = R.color.shamrockGreen),
                    unselectedColor = colorResource(id = R.color.doveGray)
                ),
                modifier = modifier.fillMaxHeight()
            )
            Column(modifier = Modifier) {
                Text(
                    modifier = modifier
                        .padding(
                            top = 16.dp,
                            start = 10.dp,
                            end = 16.dp
                        ),
                    text = accountTitle,
                    color = colorResource(id = R.color.text_black),
                    style = LegacyTextStyles.titleStyle
                )
                Text(
                    modifier = modifier
                        .padding(
                            top = 8.dp,
                            start = 10.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    text = accountDescription,
                    color = colorResource(id = R.color.doveGray),
                    style = LegacyTextStyles.body()
                )

            }
        }
    }
    // Padding of 8dp on every side of an empty Spacer yields a 16dp gap. The gap is emitted into
    // the caller's column after each card.
    Spacer(modifier = Modifier.padding(8.dp))
}

/**
 * A Composable function that displays a list of RIBs (Relevé d'Identité Bancaire) and allows the user to select one.
 *
 * @param modifier The modifier for this composable.
 * @param ribs The list of RIB display models to be shown.
 * @param onSelect Called with the index of the clicked RIB.
 * @param selectedIndex The index of the currently selected RIB.
 */
@Composable
fun RibSelector(
    modifier: Modifier,
    ribs: List<RibDisplayModel>,
    onSelect: (Int) -> Unit,
    selectedIndex: Int
) {
    // The outer column paints the full-width background, and the inner one carries the caller's
    // modifier and does the scrolling.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.whiteGreen))
    ) {
        // fillMaxHeight bounds the column before verticalScroll, so cards beyond the visible
        // height scroll instead of being cut off. rememberScrollState keeps the scroll position
        // across recompositions.
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxHeight()
                .verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = modifier
                    .padding(vertical = 32.dp, horizontal = 16.dp),
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.carbon_contribution_step2_title),
                style = HeadingTextStyle.textStyle,
                color = colorResource(id = R.color.text_black)
            )
            Column(
                modifier = Modifier
            ) {
                // Each card's index is both its selection test and the value passed to onSelect.
                // With an empty list, only the heading and the trailing spacer render. indication
                // = null removes the ripple on tap.
                ribs.forEachIndexed { index, rib ->
                    RibCard(
                        modifier = modifier
                            .clickable(
                                indication = null,
                                interactionSource = MutableInteractionSource(),
                                onClick = {
                                    onSelect(index)
                                }
                            ),
                        selected = selectedIndex == index,
                        accountTitle = rib.label,
                        accountDescription = rib.accountNumberLastDigits
                    )
                }
            }
            // Padding of 64dp on each side makes this spacer 128dp tall, which leaves extra
            // scrollable room after the last card.
            Spacer(modifier = modifier.padding(64.dp))
        }
    }
}
