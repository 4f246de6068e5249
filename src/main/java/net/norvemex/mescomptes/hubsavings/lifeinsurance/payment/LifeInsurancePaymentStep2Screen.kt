/*
 * Renders the second payment step, where the user picks an advised or a non-advised distribution
 * and then continues. LifeInsurancePaymentStep2Screen only draws the screen and reports clicks.
 * LifeInsurancePaymentStep2StateLessScreen collects the view model's payment status and payment
 * event flows as Compose state, reacts to the current event and derives the selection, enabled and
 * loading flags passed down. A card click calls setPaymentResult with true or false, and continue
 * calls emitPaymentEvents. The event read back from paymentEvents then drives the loading flag and
 * the branch taken on the next recomposition.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.compose.legacyui.composable.button.loadingButton
import fr.lorveto.compose.legacyui.composable.card.MCSelectableCard
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.lifeinsurance.infrastructure.payment.PaymentEvent
import fr.lorveto.lifeinsurance.infrastructure.payment.PaymentProcessState
import fr.lorveto.lifeinsurance.infrastructure.payment.PaymentStatusViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.stepper.Stepper

@Composable
fun LifeInsurancePaymentStep2Screen(
    modifier: Modifier = Modifier,
    @StringRes stepTitleRes: Int,
    step: String,
    selectedDistributionUiState: PaymentProcessState,
    isContinueEnabled: Boolean,
    isLoading: Boolean,
    onAdvisedDistributionChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
){
    Column(modifier = modifier.fillMaxWidth()){
        Stepper(
            title = stringResource(id = stepTitleRes),
            step = step
        )

        Text(
            text = stringResource(id = R.string.life_insurance_payment_distribution_title),
            style = AppTheme.titleStyle,
            color = colorResource(id = R.color.doveGray),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
        )

        // Selection is derived from the state's type rather than stored locally: Accepted
        // highlights this card, Rejected highlights the other one, and Idle leaves both
        // unselected.
        MCSelectableCard(
            title = stringResource(id = R.string.life_insurance_payment_distribution_advised_title),
            subtitle = stringResource(id = R.string.life_insurance_payment_distribution_advised_content),
            selected = selectedDistributionUiState is PaymentProcessState.Accepted,
            onClick = { onAdvisedDistributionChange.invoke(true) },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
        )

        MCSelectableCard(
            title =
            stringResource(id = R.string.life_insurance_payment_distribution_not_advised_title),
            subtitle =
            stringResource(id = R.string.life_insurance_payment_distribution_not_advised_content),
            selected = selectedDistributionUiState is PaymentProcessState.Rejected,
            onClick = { onAdvisedDistributionChange.invoke(false) },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
        )

        // Takes the column's leftover height, so the button is pushed toward the bottom, just
        // above the fixed 40 dp gap.
        Spacer(modifier = Modifier.weight(1f))

        // Enabled combines both flags, so a loading button cannot be pressed again. For example,
        // with Accepted and ShowConfirmation, isContinueEnabled is true but isLoading is also
        // true, so the button shows loading and stays disabled.
        loadingButton(
            text = stringResource(id = R.string.button_continue),
            enabled = isContinueEnabled && !isLoading,
            loading = isLoading,
            onClick = onContinueClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
fun LifeInsurancePaymentStep2StateLessScreen(
    modifier: Modifier = Modifier,
    @StringRes stepTitleRes: Int,
    step: String,
    navController: NavHostController,
    viewModel: PaymentStatusViewModel,
) {
    // Without an initial argument, collectAsState requires a StateFlow, so both states start from
    // the view model's current value.
    val selectedDistributionState =
        viewModel.paymentStatus.collectAsState()


    val paymentEventState =
        viewModel.paymentEvents.collectAsState()

    // This check runs on every recomposition and reacts to whichever event is current at that
    // moment. NoEvent and ShowConfirmation need no action here because ShowConfirmation only
    // appears as the loading flag below.
    when (paymentEventState.readPaymentStep()) {
        PaymentEvent.NoEvent, PaymentEvent.ShowConfirmation -> {}
        PaymentEvent.ShowError -> {
            viewModel.clearPaymentEvent()
            navController.navigate(route = "3")
        }
        PaymentEvent.NavigateToSynthesis -> {
            showGeneralErrorDialog(message = "A venir dans un prochain ticket", viewModel::clearPaymentEvent)
        }
    }

    LifeInsurancePaymentStep2Screen(
        stepTitleRes = stepTitleRes,
        step = step,
        onAdvisedDistributionChange = viewModel::setPaymentResult,
        selectedDistributionUiState = selectedDistributionState.readSelectedDistribution(),
        isLoading = paymentEventState.readPaymentStep() is PaymentEvent.ShowConfirmation,
        isContinueEnabled = selectedDistributionState.readSelectedDistribution() !is PaymentProcessState.Idle,
        modifier = modifier,
        onContinueClick = viewModel::emitPaymentEvents,
    )
}

/**
 * Reading value inside composition subscribes the caller to recompose whenever the collected state
 * changes.
 */
private fun State<PaymentProcessState>.readSelectedDistribution(): PaymentProcessState =
    value

private fun State<PaymentEvent>.readPaymentStep(): PaymentEvent = value
