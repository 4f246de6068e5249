/*
 * Shows the final step of a carbon contribution flow: a summary of the contribution, a confirm
 * button, and the dialogs or navigation that follow validation. The main screen composable
 * collects three flows from the step-three view model (summary, validation result and keypass
 * state), asks for the summary once, and reacts to each state on every recomposition. Tapping
 * confirm calls onValidate and disables the button, and each error dialog's confirm turns it back
 * on and resets the matching view model state. Private composables lay out the summary as a
 * stepper, a header, label/value rows and a consent footer.
 */
package net.norvemex.mescomptes.carbon.simulator.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Divider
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionStep3ViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.KeypassState
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3Event
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3UiState
import fr.lorveto.newcarbonfootprint.simulator.presentation.SummaryDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.carbon.simulator.navigation.SimulatorRoute
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.composable.stepper.Stepper
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Ties the view model's flows to the UI. validateKeypass receives the transaction ID when the
 * keypass state turns active, and navController is used only to reach the confirmation route when
 * validation reports Cancel.
 */
@Composable
fun CarbonContributionSimulatorStep3Screen(
    title: String?,
    onBackClicked: () -> Unit,
    stepThreeViewModel: CarbonContributionStep3ViewModel,
    navController: NavController,
    validateKeypass: (transactionId: String) -> Unit
) {
    // Guards against double submission. It is set false on click and set true again only inside
    // the error dialogs' onConfirm handlers. Because it is held by remember and not
    // rememberSaveable, it is not kept across configuration changes.
    val isButtonActionEnabled = remember { mutableStateOf(true) }
    // Drives the screen body through the when on Empty and Ready states below.
    val uiState = stepThreeViewModel.summary.collectAsState()
    // Its value can be null, which the last branch of the submission when handles by drawing
    // nothing.
    val submissionState = stepThreeViewModel.validation.collectAsState()
    val dialogState = stepThreeViewModel.keypass.collectAsState()

    // Keyed on Unit, so loadSummary runs when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        stepThreeViewModel.loadSummary()
    }

    ScreenContent(
        title = title.orEmpty(),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClicked,
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.whiteGreen))
            ) {
                // The button is disabled right after onValidate, so a second tap cannot start
                // another validation while the result is pending.
                MCButtons.PrimaryButton(
                    text = stringResource(id = R.string.carbon_contribution_step3_confirm_button),
                    enabled = isButtonActionEnabled.value,
                    onClick = {
                        stepThreeViewModel.onValidate()
                        isButtonActionEnabled.value = false
                    },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    ) { contentPadding ->

        when (val state = uiState.value) {
            // With no summary yet, the content area stays blank and only the bottom bar button is
            // shown.
            Step3UiState.EmptyStep3UiState -> {

            }

            is Step3UiState.ReadyStep3UiState -> {
                // with binds this to the ready state's display model, and its seven fields are
                // copied into a new SummaryDisplayModel for the content composable.
                val summaryDisplay = with(state.displayModel) {
                    SummaryDisplayModel(
                        amount = this.amount,
                        equivalent = this.equivalent,
                        accountName = this.accountName,
                        accountNumberLastDigits = this.accountNumberLastDigits,
                        projectName = this.projectName,
                        accountLabel = this.accountLabel,
                        projectID = this.projectID
                    )
                }

                CarbonContributionSimulatorStep3ScreenContent(
                    summary = summaryDisplay
                )
            }
        }

        // Runs after the body on each recomposition, so any dialog here is drawn together with the
        // summary.
        when (val keypassState = dialogState.value) {
            is KeypassState.Idle -> {
                // Do nothing.
            }

            is KeypassState.KeypassActive -> {
                // The transaction ID is handed to the caller's keypass validation, and the state
                // is then given back to the view model through resetKeypass.
                validateKeypass(keypassState.transactionID)
                stepThreeViewModel.resetKeypass()
            }

            is KeypassState.NoTransaction -> {
                // Shown when no transaction is available for the keypass. Confirming turns the
                // button back on so the user can try again, and resets the keypass state.
                MCCommonGeneralErrorDialog(
                    message = stringResource(id = R.string.carbon_contribution_step3_keypass_error_dialog_text),
                    onConfirm = {
                        isButtonActionEnabled.value = true
                        stepThreeViewModel.resetKeypass()
                    }
                )
            }
        }

        // Go by the branches, not the names: Cancel navigates to confirmation, Back shows a
        // generic error, and Continue shows the insufficient amount error.
        when (submissionState.value) {
            Step3Event.Close -> {
                // Nothing
            }
            Step3Event.Retry -> {
                // A spinner is shown while this state holds, and the confirm button stays
                // disabled.
                MCCircularProgressIndicator()
            }
            Step3Event.Cancel -> {
                // Navigation comes first and resetValidation follows. The button is not turned
                // back on in this branch.
                navController.navigate(route = SimulatorRoute.ConfirmationRoute.route)
                stepThreeViewModel.resetValidation()
            }
            Step3Event.Back -> {
                // No title or message is passed, so the dialog uses its own defaults. Confirming
                // turns the button back on and clears the validation result.
                MCCommonGeneralErrorDialog(
                    onConfirm = {
                        isButtonActionEnabled.value = true
                        stepThreeViewModel.resetValidation()
                    }
                )
            }

            Step3Event.Continue -> {
                // Confirming turns the button back on and clears the validation result, so the
                // user can change nothing here but may submit again.
                MCCommonGeneralErrorDialog(
                    title = stringResource(id = R.string.carbon_contribution_dialog_insufficient_amount_title),
                    message = stringResource(id = R.string.carbon_contribution_dialog_insufficient_amount_description),
                    onConfirm = {
                        isButtonActionEnabled.value = true
                        stepThreeViewModel.resetValidation()
                    }
                )
            }
            null -> {}
        }

    }
}

/**
 * Builds the scrollable body from the stepper, the header, the summary rows and the footer, in
 * that order.
 */
@Composable
private fun CarbonContributionSimulatorStep3ScreenContent(
    summary: SummaryDisplayModel
) {
    val scrollState: ScrollState = rememberScrollState()
    // SpaceBetween spreads the four children over the column's height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()
            .verticalScroll(state = scrollState)
            .background(color = colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The step text is the literal "3/3", which marks this screen as the last of three steps.
        Stepper(
            title = stringResource(id = R.string.carbon_contribution_step3_validate_label_account),
            step = "3/3"
        )
        HeaderArea()
        SummaryArea(summaryDisplayModel = summary)
        Footer()
    }
}

/**
 * Lays out five summary rows. The amount and account rows appear only when their source field is
 * non-null, while the other three are always shown.
 */
@Composable
fun SummaryArea(summaryDisplayModel: SummaryDisplayModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.white))
            .padding(horizontal = 24.dp, vertical = 32.dp)
    ) {
        // The amount row depends on equivalent, not on amount. If equivalent is set and amount is
        // null, the euro string is formatted with an empty string.
        summaryDisplayModel.equivalent?.let {
            SummaryRow(
                label = stringResource(id = R.string.carbon_contribution_step3_validate_label_amount),
                value = stringResource(
                    id = R.string.carbon_contribution_corresponding_unit_euro,
                    summaryDisplayModel.amount.orEmpty()
                ),
                subtitle = stringResource(
                    id = R.string.carbon_contribution_corresponding_amount_ton_carbon,
                    it
                )
            )
        }
        // Fixed strings with an empty subtitle, so SummaryRow draws no subtitle line.
        SummaryRow(
            label = stringResource(id = R.string.carbon_contribution_step3_validate_label_nature),
            value = stringResource(id = R.string.carbon_contribution_step3_validate_value_nature),
            subtitle = ""
        )

        // The value joins accountLabel and the account name with a space. The subtitle formats the
        // last account digits, or an empty string when they are null.
        summaryDisplayModel.accountName?.let {
            SummaryRow(
                label = stringResource(id = R.string.carbon_contribution_step3_validate_label_account),
                value = "${summaryDisplayModel.accountLabel} $it",
                subtitle = stringResource(
                    id = R.string.carbon_contribution_corresponding_account_number,
                    summaryDisplayModel.accountNumberLastDigits.orEmpty()
                )
            )
        }

        // isHighlighted switches the value to infoStyle in doveGray instead of itemText in
        // mineShaft.
        SummaryRow(
            label = stringResource(id = R.string.carbon_contribution_step3_validate_label_execute),
            value = stringResource(id = R.string.carbon_contribution_step3_validate_value_execute),
            subtitle = "",
            isHighlighted = true
        )

        // The last row has no divider. If projectName is null, SummaryRow leaves out the value
        // text and shows only the label.
        SummaryRow(
            label = stringResource(id = R.string.carbon_contribution_step3_validate_label_project),
            value = summaryDisplayModel.projectName,
            subtitle = "",
            showDivider = false
        )
    }
}

/**
 * Puts the label at the start and the value at the end through SpaceBetween, with an optional
 * right-aligned subtitle below and an optional divider. A null label or value is skipped, not
 * drawn empty.
 */
@Composable
private fun SummaryRow(
    label: String?,
    value: String?,
    subtitle: String = "",
    showDivider: Boolean = true,
    isHighlighted: Boolean = false

) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.white))
            .padding(horizontal = 4.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            if (label != null) {
                Text(
                    text = label,
                    style = LegacyTextStyles.label,
                    color = colorResource(id = R.color.doveGray),
                    textAlign = TextAlign.Start
                )
            }

            if (value != null) {

                // Highlighting changes both style and colour, so the highlighted value looks like
                // the secondary subtitle text.
                val textStyle: TextStyle = when {
                    isHighlighted -> {
                        LegacyTextStyles.infoStyle()
                    }

                    else -> {
                        LegacyTextStyles.itemText()
                    }
                }

                val textColor: Color = when {
                    isHighlighted -> {
                        colorResource(id = R.color.doveGray)
                    }

                    else -> {
                        colorResource(id = R.color.mineShaft)
                    }
                }

                Text(
                    text = value, style = textStyle, color = textColor, textAlign = TextAlign.End
                )

            }
        }

        // Callers pass "" to mean no subtitle, and then the whole second row is left out.
        if (subtitle.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = subtitle,
                    style = LegacyTextStyles.infoStyle(),
                    color = colorResource(id = R.color.doveGray),
                    textAlign = TextAlign.Right
                )
            }
        }

        // Off only for the last row, so no line sits under the final entry.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .height(1.dp),
                color = colorResource(id = R.color.extra_light_divider)
            )
        }
    }
}

/**
 * Shows the consent text centred on a light green background below the summary.
 */
@Composable
private fun Footer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.extraLightGreen))
            .padding(horizontal = 48.dp, vertical = 32.dp)
    ) {
        Text(
            text = stringResource(
                id = R.string.carbon_contribution_step3_validate_label_consent
            ),
            style = LegacyTextStyles.itemText(),
            color = colorResource(id = R.color.mineShaft),
            textAlign = TextAlign.Center
        )

        // Adds 100 dp of empty space under the consent text, at the end of the scrollable column.
        Spacer(modifier = Modifier.padding(bottom = 100.dp))
    }
}

/**
 * Shows the centred header text on a light green background above the summary rows.
 */
@Composable
private fun HeaderArea() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.extraLightGreen))
            .padding(horizontal = 32.dp, vertical = 32.dp)
    ) {
        // Keeps the itemText style and overrides only the font size, setting it to 25 sp for the
        // header.
        val textStyle = LegacyTextStyles.itemText().copy(
            fontSize = 25.sp
        )
        Text(
            text = stringResource(
                id = R.string.carbon_contribution_step3_validate_text_header
            ),
            style = textStyle,
            color = colorResource(id = R.color.black_opa),
            textAlign = TextAlign.Center
        )
    }
}
