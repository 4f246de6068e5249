/*
 * Renders the dashboard as one lazy scrolling column driven by a DashboardUiState. On success it
 * shows the account list first, then one item per entry of the state's widget list in that order,
 * then a configure button. A saving hub button follows only when the saving hub redesign flag is
 * on. Both buttons navigate through the shared NavHostController, which AccountListWidget also
 * receives. Any other state shows only a single item built from
 * DashboardComposables.instance.dashboardContentLambda.
 */
package net.norvemex.mescomptes.newmc.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.dashboard.widget.infrastructure.DashboardUiState
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidget
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.dashboard.accountlist.AccountListWidget
import net.norvemex.mescomptes.newmc.dashboard.accountoverview.AccountOverviewWidget
import net.norvemex.mescomptes.newmc.dashboard.budget.BudgetWidget
import net.norvemex.mescomptes.newmc.dashboard.carbonfootprint.CarbonFootprintWidget
import net.norvemex.mescomptes.newmc.dashboard.cashback.CashbackWidget
import net.norvemex.mescomptes.newmc.dashboard.saving.SavingsAndInvestmentWidget
import net.norvemex.mescomptes.newmc.home.AppRoute

@Composable
fun DashboardScreenContent(
    featureFlipper: FeatureFlipper,
    navController: NavHostController,
    widgetListUiState: DashboardUiState,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The type check smart-casts the state, which is what lets the loop below read widgetList.
        if (widgetListUiState is DashboardUiState.DashboardSuccessState) {
            item {
                Column {
                    // Leaves spacing g above the account list, which always comes first on
                    // success, whatever the widget list holds.
                    Spacer(modifier = Modifier.height(GYTheme.spacing.g.dp))
                    AccountListWidget(navController)
                }
            }
            // Each widget becomes its own lazy item, so list order is screen order: for [Summary,
            // Cashback] the column reads account list, overview, cashback, configure button.
            for (widget in widgetListUiState.widgetList) {
                item {
                    Column {
                        // The modifier is rebuilt in every item, so each widget gets spacing i
                        // above it.
                        val modifier = Modifier.padding(top = GYTheme.spacing.i.dp)
                        // Widget types with no branch fall to else and leave an empty Column,
                        // which still takes up a lazy item.
                        when (widget) {
                            is DashboardWidget.BudgetAccount -> BudgetWidget(
                                modifier = modifier,
                                accountId = widget.accountId,
                            )

                            is DashboardWidget.Summary -> AccountOverviewWidget(
                                modifier = modifier
                            )

                            is DashboardWidget.Savings -> SavingsAndInvestmentWidget(
                                modifier = modifier
                            )

                            is DashboardWidget.Cashback -> CashbackWidget(
                                modifier = modifier
                            )

                            is DashboardWidget.CarbonFootprint -> CarbonFootprintWidget(
                                modifier = modifier
                            )

                            else -> Unit
                        }
                    }
                }
            }
            item {
                // This button is added on every success state, even when the widget list is empty.
                ButtonsComponent.SecondaryWithLeftIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GYTheme.spacing.d.dp)
                        .padding(vertical = GYTheme.spacing.i.dp),
                    text = stringResource(R.string.configure_button),
                    enabled = true,
                    icon = painterResource(R.drawable.ic_baguette_magique),
                    onClick = {
                        navController.navigate(AppRoute.DashboardRoute.ConfigurationRoute.route)
                    }
                )
            }
            // The flag is read during composition, so it is checked again on each recomposition.
            // When it is off, the column ends at the configure button.
            if (featureFlipper.isEnabled(FeatureFlag.SAVING_HUB_REDESIGN)) {
                item {
                    ButtonsComponent.SecondaryWithLeftIcon(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = GYTheme.spacing.d.dp)
                            .padding(vertical = GYTheme.spacing.d.dp),
                        text = "HUB EPARGNE",
                        enabled = true,
                        icon = painterResource(R.drawable.ic_baguette_magique),
                        onClick = {
                            navController.navigate(AppRoute.DashboardRoute.SavingRoute.route)
                        }
                    )
                }
            }
        } else {
            // Non-success states get only this one item, with no account list and no buttons.
            item(content = DashboardComposables.instance.dashboardContentLambda)
        }
    }
}
