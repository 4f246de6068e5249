/*
 * Shows the cashback section of the dashboard as a header followed by one of two cards, chosen by
 * the state a cashback ViewModel exposes. CashbackWidget gets that ViewModel, asks it to load
 * statistics, and collects its state flow. Each new state recomposes the widget. An active state
 * renders CashbackCard with the statistics display model. The inactive and loading states both
 * render CashbackCardNotEnabled, whose button opens the subscription flow in a new activity.
 */
package net.norvemex.mescomptes.newmc.dashboard.cashback

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import fr.lorveto.dashboard.cashback.infrastructure.CashbackStatisticsDisplayModel
import fr.lorveto.dashboard.cashback.infrastructure.CashbackUiState
import fr.lorveto.dashboard.cashback.infrastructure.CashbackViewModel
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.foundation.GYTheme

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMBeforeSubscriptionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.other.SectionText

@Composable
fun CashbackWidget(
    modifier: Modifier = Modifier
) {
    // The factory runs only when the current ViewModelStoreOwner has no CashbackViewModel yet;
    // later compositions get the stored instance back, so the Dagger component is built once per
    // owner.
    val cashbackViewModel = viewModel<CashbackViewModel>(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The value from getInfrastructure() is cast to the generic T requested by the
                // provider, and that cast cannot be checked at runtime.
                @Suppress("UNCHECKED_CAST")
                return DaggerCashbackComponent.builder()
                    .setMainModule(AppComponentHolder.component)
                    .build()
                    .getInfrastructure() as T
            }
        }
    )
    // Called directly in the composable body, so it runs on every composition and recomposition of
    // CashbackWidget, not just once when the ViewModel is created.
    cashbackViewModel.loadCashbackStatistics()
    // collectAsState without an initial value reads the flow's current value, so the first frame
    // already has a state; each later emission triggers a recomposition.
    val cashbackState by cashbackViewModel.state.collectAsState()
    Column(modifier) {
        SectionText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.extras_label)
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // Binding the delegated property to a local val lets the `is` branch smart-cast to
            // ActiveCashbackUiState and read cashbackStatistics.
            when (val state = cashbackState) {
                is CashbackUiState.ActiveCashbackUiState -> {
                    CashbackCard(cashbackStatistics = state.cashbackStatistics)
                }
                CashbackUiState.InactiveCashbackUiState -> {
                    CashbackCardNotEnabled()
                }
                // While loading, the same not-enabled card as the inactive state is shown, so the
                // activation button is visible before the real state arrives.
                CashbackUiState.LoadingState -> {
                    CashbackCardNotEnabled()
                }
                else -> Unit
            }
        }
    }
}

/**
 * Material3's clickable Card overload is marked experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CashbackCard(cashbackStatistics: CashbackStatisticsDisplayModel) {
    // The outer and inner cards both take an empty onClick, so pressing them shows the press
    // feedback but triggers nothing; each remembered MutableInteractionSource survives
    // recomposition.
    Card(
        onClick = { },
        elevation = CardDefaults.cardElevation(
            defaultElevation = GYTheme.spacing.elevation
        ),
        colors = CardDefaults.cardColors(
            containerColor = GYTheme.colorAliases.cardBackground,
        ),
        shape = RoundedCornerShape(
            GYTheme.spacing.scale8
        ),
        interactionSource = remember { MutableInteractionSource() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = GYTheme.spacing.scale8)
    ) {
        // The inner card uses a fixed 16.dp corner radius, while the outer one uses the theme's
        // scale8.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                16.dp
            ),
            onClick = { },
            elevation = CardDefaults.cardElevation(
                defaultElevation = GYTheme.spacing.elevation
            ),
            colors = CardDefaults.cardColors(
                containerColor = GYTheme.colorAliases.cardBackground
            ),
            interactionSource = remember { MutableInteractionSource() }
        ) {
            Column(
                modifier = Modifier
                    .padding(all = GYTheme.spacing.scale4)
            ) {
                // The date string is displayed exactly as the display model formatted it; no
                // formatting happens here.
                Text(
                    text = cashbackStatistics.date,
                    style = GYTheme.typography.caption
                )
                Spacer(modifier = Modifier.height(GYTheme.spacing.extraSmall))
                Text(
                    text = stringResource(id = R.string.widget_cashback_title),
                    style = GYTheme.typography.title
                )
                Spacer(modifier = Modifier.height(GYTheme.spacing.scale8))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The validated total is shown beside the enabled-cashback icon and vertically
                    // centered with it in the row.
                    Text(
                        text = cashbackStatistics.totalValidatedCashbackAmount,
                        style = GYTheme.typography.amount
                    )
                    // GYTheme.spacing.small is converted with .dp here, so it is a plain number,
                    // while the other spacing values are passed directly as Dp.
                    Spacer(modifier = Modifier.width((GYTheme.spacing.small).dp))
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cashback_enabled),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.height((GYTheme.spacing.small).dp))
                // The pending amount is passed as a format argument and inserted into the
                // widget_cashback_total_pending_amount string.
                Text(
                    text = stringResource(
                        id = R.string.widget_cashback_total_pending_amount,
                        cashbackStatistics.totalPendingCashbackAmount
                    ),
                    style = GYTheme.typography.detail
                )
                Spacer(modifier = Modifier.height(GYTheme.spacing.scale4))
                Text(
                    text = stringResource(id = R.string.widget_cashback_new_offers),
                    style = GYTheme.typography.B4_body1
                )
            }
        }
    }
}

/**
 * Material3's clickable Card overload is experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CashbackCardNotEnabled() {
    // The Context is read during composition and captured by the button's onClick lambda, which
    // uses it later to start the activity.
    val context = LocalContext.current
    // The outer card here gets the 16.dp radius and the inner card gets scale8, the reverse of
    // CashbackCard's nesting.
    Card(
        onClick = { },
        elevation = CardDefaults.cardElevation(
            defaultElevation = GYTheme.spacing.elevation
        ),
        colors = CardDefaults.cardColors(
            containerColor = GYTheme.colorAliases.cardBackground,
        ),
        shape = RoundedCornerShape(
            16.dp
        ),
        interactionSource = remember { MutableInteractionSource() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = GYTheme.spacing.scale8)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                GYTheme.spacing.scale8
            ),
            onClick = { },
            elevation = CardDefaults.cardElevation(
                defaultElevation = GYTheme.spacing.elevation
            ),
            colors = CardDefaults.cardColors(
                containerColor = GYTheme.colorAliases.cardBackground
            ),
            interactionSource = remember { MutableInteractionSource() }
        ) {
            // Centers the icon, text and button horizontally, with scale8 padding on every side.
            Column(
                modifier = Modifier
                    .padding(all = GYTheme.spacing.scale8)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The cashback icon is fixed at 64 by 64 dp and, having no content description, is
                // ignored by accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.ic_cashback),
                    contentDescription = null,
                    modifier = Modifier
                        .width(64.dp)
                        .height(64.dp)
                )
                Spacer(modifier = Modifier.height(GYTheme.spacing.scale8))
                Text(
                    text = stringResource(id = R.string.widget_cashback_description),
                    style = GYTheme.typography.B4_body1,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(GYTheme.spacing.scale8))
                // The button is always enabled; each tap starts a new
                // CashbackCheckPFMBeforeSubscriptionActivity from the intent that the activity's
                // createIntent builds.
                ButtonsComponent.Primary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.widget_cashback_activate_button),
                    enabled = true,
                    onClick = {
                        context.startActivity(CashbackCheckPFMBeforeSubscriptionActivity.createIntent(context))
                    }
                )
            }
        }
    }
}
