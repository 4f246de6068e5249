/*
 * Collects two flows, the offers state and the selected offer, so the screen recomposes whenever
 * either changes. The offers load is started once when the screen enters composition. Under the
 * stepper, the offers state picks one view: a loader, an error dialog or the offer list. Tapping a
 * card goes to selectOffer, and the card looks selected only after the view model emits the new
 * selection.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.card.MCSelectableCard
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.lifeinsurance.infrastructure.payment.DistributionOffersUiState
import fr.lorveto.lifeinsurance.infrastructure.payment.LifeInsurancePaymentStep3ViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.stepper.Stepper

/**
 * The free distribution step (route "3" of LifeInsurancePaymentActivity), declared nowhere and
 * written from its caller and its view model: the offers are loaded once, shown as a single
 * choice; no offer to show ends the flow through [onCriticalError].
 */
@Composable
fun LifeInsurancePaymentStep3StateLessScreen(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    step: String,
    viewModel: LifeInsurancePaymentStep3ViewModel,
    onCriticalError: () -> Unit,
) {
    // collectAsState recomposes the screen whenever the flow emits a new value.
    val offersState by viewModel.distributionOffers.collectAsState()
    val selectedOffer by viewModel.selectedOffer.collectAsState()

    // Keyed on Unit, so recompositions do not reload. Leaving composition and entering it again
    // does.
    LaunchedEffect(Unit) {
        viewModel.loadDistributionOffers()
    }

    Column(modifier = modifier.fillMaxSize()) {
        Stepper(
            title = stringResource(id = title),
            step = step
        )
        when (val state = offersState) {
            DistributionOffersUiState.Loading -> MCCircularProgressIndicator(
                modifier = Modifier.padding(top = 32.dp)
            )
            // The dialog is part of the composition while the state stays Empty; dismissing it
            // calls onCriticalError.
            DistributionOffersUiState.Empty -> showGeneralErrorDialog(onDismiss = onCriticalError)
            is DistributionOffersUiState.FilledPaymentDistributionOffersUiState -> {
                Text(
                    text = stringResource(id = R.string.life_insurance_payment_distribution_offers_title),
                    style = AppTheme.titleStyle,
                    color = colorResource(id = R.color.doveGray),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
                )
                LazyColumn {
                    // Selection compares each offer with the selected one by equality. For
                    // example, offers A and B with B selected: only B's card is selected. Tapping
                    // A calls selectOffer(A), and the cards update on the next emission.
                    items(state.distributionOffers) { offer ->
                        MCSelectableCard(
                            title = offer,
                            subtitle = "",
                            selected = offer == selectedOffer,
                            onClick = { viewModel.selectOffer(offer) },
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                        )
                    }
                }
            }
        }
    }
}
