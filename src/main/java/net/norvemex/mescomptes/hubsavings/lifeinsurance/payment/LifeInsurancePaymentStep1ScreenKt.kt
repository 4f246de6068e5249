/*
 * Builds the first step of a life-insurance payment flow in Jetpack Compose: an amount field, an
 * optional offer banner, a contract summary and a continue button. The stateful entry point
 * collects four StateFlows from the view model and passes plain values and callbacks down to the
 * stateless screen. Data flows down as parameters, and user input flows back up as callbacks into
 * the view model; each new amountState restarts an effect that calls refreshOfferBanner. The
 * stateful entry point also shows dialogs or navigates based on the contract and navigation
 * states, resetting the navigation state after each navigate so the next recomposition does not
 * navigate again.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.compose.legacyui.composable.button.loadingButton
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.compose.legacyui.utils.ThousandsSeparatorTransformation
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentContractUiState
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep1NavigationState
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep1OfferBannerUiState
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep1ViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.stepper.Stepper

/**
 * Section heading shared by the amount and contract areas; colour and text style are fixed, and
 * only the text and modifier vary per call.
 */
@Composable
fun LifeInsurancePaymentTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.mineShaft),
        style = LegacyTextStyles.title(),
    )
}

/**
 * Stateless input: the caller owns the value and must pass each onValueChange result back in as
 * amount, or typed characters never appear. ThousandsSeparatorTransformation is a
 * VisualTransformation, so it changes only what is displayed; the raw string is what reaches
 * onValueChange. The transparent indicator colours remove the underline, and the white fill comes
 * from the modifier's background.
 */
@Composable
fun LifeInsurancePaymentTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    amount: String,
    onValueChange: (String) -> Unit,
) {
    TextField(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.white)),
        value = amount,
        onValueChange = onValueChange,
        label = { label?.let { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        visualTransformation = ThousandsSeparatorTransformation(),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(id = R.color.mineShaft),
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )
}

@Composable
fun LifeInsurancePaymentAmountArea(
    modifier: Modifier = Modifier,
    paymentAmount: String,
    maximumSetUp: Boolean,
    onPaymentAmountChange: (String) -> Unit,
) {
    // The title is inset by 16dp, but the text field gets only top padding, so the input spans the
    // full width edge to edge.
    Column(modifier = modifier.fillMaxWidth()) {
        LifeInsurancePaymentTitle(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.life_insurance_payment_characteristic_amount_title),
        )
        LifeInsurancePaymentTextField(
            modifier = Modifier.padding(top = 16.dp),
            label = stringResource(id = R.string.life_insurance_payment_characteristic_amount_placeholder),
            amount = paymentAmount,
            onValueChange = onPaymentAmountChange,
        )
        // Exactly one note shows under the field: over the maximum, the warning and contact lines
        // replace the fees line; otherwise only the fees line appears.
        if (maximumSetUp) {
            Text(
                text = stringResource(id = R.string.life_insurance_payment_characteristic_amount_too_high_warning),
                color = colorResource(id = R.color.doveGray),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
            )
            Text(
                text = stringResource(id = R.string.life_insurance_payment_characteristic_amount_contact),
                color = colorResource(id = R.color.mineShaft),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
            )
        } else {
            Text(
                text = stringResource(id = R.string.life_insurance_payment_characteristic_amount_fees),
                color = colorResource(id = R.color.doveGray),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
            )
        }
    }
}

/**
 * Lays out four ready-made strings with no formatting of its own, so the caller supplies the final
 * text. Only the contract number gets a top gap (8dp); the last two lines stack directly under it.
 */
@Composable
fun LifeInsurancePaymentContractDetails(
    modifier: Modifier = Modifier,
    title: String,
    contractNumber: String,
    lastValuation: String,
    valuationDate: String,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = title,
            style = LegacyTextStyles.bold(),
            color = colorResource(id = R.color.mineShaft)
        )
        Text(
            text = contractNumber,
            modifier = Modifier.padding(top = 8.dp),
            style = LegacyTypography.body,
            color = colorResource(id = R.color.doveGray)
        )
        Text(
            text = lastValuation,
            style = LegacyTypography.body,
            color = colorResource(id = R.color.doveGray)
        )
        Text(
            text = valuationDate,
            style = LegacyTypography.body,
            color = colorResource(id = R.color.doveGray)
        )
    }
}

/**
 * Titled block whose white, padded body depends on the contract state: a spinner while loading, or
 * the contract details once data is present.
 */
@Composable
fun LifeInsurancePaymentContractArea(
    modifier: Modifier = Modifier,
    contractUiState: LifeInsurancePaymentContractUiState
) {
    Column(modifier = modifier.fillMaxWidth()) {
        LifeInsurancePaymentTitle(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(id = R.string.life_insurance_payment_characteristic_contract_title),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.bg_white_color))
                .padding(16.dp)
        ) {
            when (contractUiState) {
                // ContractNotFoundState also shows the spinner here; the error dialog for that
                // case is composed separately by the stateful screen, on top of this content.
                LifeInsurancePaymentContractUiState.ContractNotFoundState,
                LifeInsurancePaymentContractUiState.LoadingContractState -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorAccent(),
                    )
                }
                is LifeInsurancePaymentContractUiState.DataLifeInsurancePaymentContractUiState -> {
                    // Note the field mapping: lastValuation receives displayModel.amount, and
                    // valuationDate receives displayModel.lastValueLabel.
                    LifeInsurancePaymentContractDetails(
                        title = contractUiState.displayModel.titleLabel,
                        contractNumber = contractUiState.displayModel.referenceLabel,
                        lastValuation = contractUiState.displayModel.amount,
                        valuationDate = contractUiState.displayModel.lastValueLabel
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Used only inside the offer card: a padded row whose weighted spacer pushes the grey arrow to the
 * far end.
 */
@Composable
private fun LifeInsurancePaymentOfferDocumentButton(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = colorResource(id = R.color.bg_white_color),
        elevation = 4.dp,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                modifier = Modifier.width(20.dp),
                painter = painterResource(id = R.drawable.ic_right_arrow_grey),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.darkGrey))
            )
        }
    }
}

/**
 * Renders the optional offer banner. For NoOfferBannerState nothing is emitted, so the caller's
 * 32dp top padding (carried by modifier) disappears with it and the contract area moves up.
 */
@Composable
fun LifeInsurancePaymentOfferArea(
    modifier: Modifier = Modifier,
    offerUiState: LifeInsurancePaymentStep1OfferBannerUiState,
    onOfferClicked: (Uri) -> Unit,
) {
    when (offerUiState) {
        LifeInsurancePaymentStep1OfferBannerUiState.NoOfferBannerState -> {
            // Do nothing
        }

        is LifeInsurancePaymentStep1OfferBannerUiState.VisibleLifeInsurancePaymentStep1OfferBannerUiState -> {
            // A tap forwards the PDF Uri only when offerPdfUrl is non-null; with a null Uri, the
            // card still shows a click effect but calls nothing.
            Card(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clickable { offerUiState.offerBanner.offerPdfUrl?.let { uri -> onOfferClicked(uri) } },
                backgroundColor = colorResource(id = R.color.bg_white_color),
                elevation = 8.dp,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = offerUiState.offerBanner.offerName,
                            modifier = Modifier.padding(end = 16.dp),
                            style = LegacyTextStyles.bold(),
                            color = colorResource(id = R.color.mineShaft),
                        )
                        // The modifier order matters: background comes before padding, so the
                        // blueGreen pill colour fills the 8dp by 4dp padded area around the text.
                        Text(
                            text = stringResource(id = R.string.life_insurance_payment_characteristic_offer_pill),
                            modifier = Modifier
                                .background(
                                    color = colorResource(id = R.color.blueGreen),
                                    shape = RoundedCornerShape(2.dp),
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            style = LegacyTextStyles.caption,
                            color = colorResource(id = R.color.textWhite),
                        )
                        // The weighted spacer takes all remaining width, so the arrow sits at the
                        // right edge whatever the offer name length.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            modifier = Modifier.width(20.dp),
                            painter = painterResource(id = R.drawable.ic_right_arrow_grey),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.darkGrey))
                        )
                    }
                    // The description line is optional; when it is null, the document row follows
                    // directly under the name row.
                    offerUiState.offerBanner.offerDescription?.let { description ->
                        Text(
                            text = description,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            style = LegacyTypography.body,
                            color = colorResource(id = R.color.mineShaft)
                        )
                    }
                    LifeInsurancePaymentOfferDocumentButton()
                }
            }
        }
    }
}

/**
 * Stateless screen: every value and callback arrives as a parameter, so it holds no state and can
 * be driven from any source. stepTitle is a string resource id resolved here, while step is shown
 * as given. The sections stack top to bottom with fixed gaps: 24dp before the amount, 32dp before
 * the offer and contract areas, and 40dp around the button.
 */
@Composable
fun LifeInsurancePaymentStep1Screen(
    modifier: Modifier = Modifier,
    stepTitle: Int,
    step: String,
    paymentAmount: String,
    maximumSetUp: Boolean,
    offerUiState: LifeInsurancePaymentStep1OfferBannerUiState,
    contractUiState: LifeInsurancePaymentContractUiState,
    isContinueButtonActive: Boolean,
    isLoading: Boolean,
    onPaymentAmountChange: (String) -> Unit,
    onOfferClicked: (Uri) -> Unit,
    onContinueClick: () -> Unit
) {
    Column(modifier = modifier.fillMaxSize()) {
        Stepper(
            title = stringResource(id = stepTitle),
            step = step
        )

        LifeInsurancePaymentAmountArea(
            modifier = Modifier.padding(top = 24.dp),
            paymentAmount = paymentAmount,
            maximumSetUp = maximumSetUp,
            onPaymentAmountChange = onPaymentAmountChange
        )

        LifeInsurancePaymentOfferArea(
            modifier = Modifier.padding(top = 32.dp),
            offerUiState = offerUiState,
            onOfferClicked = onOfferClicked
        )

        LifeInsurancePaymentContractArea(
            modifier = Modifier.padding(top = 32.dp),
            contractUiState = contractUiState
        )

        Spacer(modifier = Modifier.height(40.dp))
        // For example, if the button is active but loading is true, it is disabled and shows
        // progress, so a second tap cannot send another continue while navigation is pending.
        loadingButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.button_continue),
            enabled = isContinueButtonActive && !isLoading,
            loading = isLoading,
            onClick = onContinueClick
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Holds the state despite its name: it reads the view model's flows, maps them onto the stateless
 * screen, and turns the contract and navigation states into dialogs or navigation.
 */
@Composable
fun LifeInsurancePaymentStep1StateLessScreen(
    modifier: Modifier = Modifier,
    stepTitle: Int,
    step: String,
    navController: NavHostController,
    viewModel: LifeInsurancePaymentStep1ViewModel,
    onOfferClicked: (Uri) -> Unit,
    onCriticalError: () -> Unit,
) {
    // Each collectAsState recomposes this function on every new emission; the delegated values are
    // read-only snapshots of the current state.
    val amountState by viewModel.amountState.collectAsState()
    val offerBannerState by viewModel.offerBannerState.collectAsState()
    val contractUiState by viewModel.contractState.collectAsState()
    val navigationState by viewModel.navigationState.collectAsState()

    // Runs again each time the amount state changes
    LaunchedEffect(amountState) {
        // The effect also runs once on first composition. When amountState changes, the running
        // coroutine is cancelled and a new one starts, so an unfinished suspending refresh for the
        // old amount is dropped.
        viewModel.refreshOfferBanner()
    }

    // The loading flag comes from the navigation state rather than the amount state, so the button
    // spins only while that state is LoadingNavigationState.
    LifeInsurancePaymentStep1Screen(
        modifier = modifier,
        stepTitle = stepTitle,
        step = step,
        paymentAmount = amountState.paymentAmount,
        maximumSetUp = amountState.isAmountOverMaximum,
        offerUiState = offerBannerState,
        contractUiState = contractUiState,
        isContinueButtonActive = amountState.isContinueButtonActive,
        isLoading = navigationState is LifeInsurancePaymentStep1NavigationState.LoadingNavigationState,
        onPaymentAmountChange = viewModel::onAmountChanged,
        onOfferClicked = onOfferClicked,
        onContinueClick = viewModel::onContinueButtonClicked,
    )

    // While the contract state stays ContractNotFoundState, the dialog is composed over the
    // screen, and dismissing it calls onCriticalError.
    if (contractUiState is LifeInsurancePaymentContractUiState.ContractNotFoundState) {
        showGeneralErrorDialog(
            onDismiss = onCriticalError
        )
    }

    // Navigation runs directly during composition, so each navigate is followed by
    // resetNavigationState; without the reset, the next recomposition would see the same state and
    // navigate again. The route strings are passed to the NavHostController unchanged.
    when (navigationState) {
        LifeInsurancePaymentStep1NavigationState.NavigateToFirstPaymentOption -> {
            // No reset follows this branch, so the dialog stays composed for as long as the
            // navigation state is unchanged.
            showGeneralErrorDialog()
        }
        is LifeInsurancePaymentStep1NavigationState.NavigateToSecondPaymentOption -> {
            navController.navigate("M1")
            viewModel.resetNavigationState()
        }
        LifeInsurancePaymentStep1NavigationState.NavigateToThirdPaymentOption -> {
            navController.navigate("2")
            viewModel.resetNavigationState()
        }
        LifeInsurancePaymentStep1NavigationState.NavigateToFourthPaymentOption -> {
            navController.navigate("3")
            viewModel.resetNavigationState()
        }
        else -> {}
    }
}
