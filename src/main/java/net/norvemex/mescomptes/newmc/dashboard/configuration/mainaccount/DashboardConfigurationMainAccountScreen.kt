/*
 * Renders the dashboard's main-account configuration section: a title, a description and a card
 * showing the account number and owner, with a link to the screen where the main account is
 * chosen. The view model comes from a Dagger component built inside a custom factory. Data is
 * loaded again on each ON_RESUME event. The composable draws only while the view model's state is
 * Success and emits nothing in any other state.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import fr.lorveto.dashboard.widget.configuration.mainaccount.infrastructure.DashboardConfigurationMainAccountViewModel
import fr.lorveto.dashboard.widget.configuration.mainaccount.infrastructure.MainAccountState
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.OnLifecycleEvent
import net.norvemex.mescomptes.newmc.home.AppRoute

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainAccountWidgetSection(
    navController: NavHostController
) {
    // The view model is provided by the feature's Dagger component
    val viewModelFactory = object : ViewModelProvider.Factory {
        // The cast is unchecked because the factory ignores modelClass and always returns the
        // component's view model, so it only works when the requested type is
        // DashboardConfigurationMainAccountViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A new component is built on every create call, using the app-wide component held by
            // AppComponentHolder as its main module.
            return DaggerMainAccountComponent.builder()
                .setMainModule(AppComponentHolder.component)
                .build()
                .viewModel as T
        }
    }

    // The factory is only used when the current ViewModelStoreOwner has no instance yet, so
    // recompositions reuse the same view model.
    val viewModel = viewModel<DashboardConfigurationMainAccountViewModel>(
        factory = viewModelFactory
    )

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Reloading on resume, not only on first composition, means the card can show a
            // changed main account when this screen becomes active again.
            viewModel.loadMainAccountData()
        }
    }

    // Delegating to collectAsState makes each new state value trigger a recomposition of this
    // section.
    val mainAccountState by viewModel.state.collectAsState()

    if (mainAccountState != MainAccountState.Initial && mainAccountState is MainAccountState.Success) {
        // The cast cannot fail here because the condition above has already checked that the state
        // is Success.
        val data = (mainAccountState as MainAccountState.Success)
        Text(
            text = stringResource(
                id = R.string.widget_configuration_main_account_widget_title
            ),
            modifier = Modifier
                .padding(top = GYTheme.spacing.large.dp)
                .padding(horizontal = GYTheme.spacing.medium.dp),
            style = GYTheme.typography.headline
        )
        Text(
            text = stringResource(
                id = R.string.widget_configuration_main_account_description
            ),
            modifier = Modifier
                .padding(top = GYTheme.spacing.extraLarge.dp)
                .padding(horizontal = GYTheme.spacing.medium.dp),
            style = GYTheme.typography.body
        )
        // onClick is empty, so tapping the card itself does nothing; only the link below
        // navigates.
        Card(
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 0.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = GYTheme.colorAliases.cardBackground
            ),
            modifier = Modifier
                .padding(top = GYTheme.spacing.medium.dp)
                .padding(horizontal = GYTheme.spacing.medium.dp),
            onClick = {},
            interactionSource = NoRippleInteractionSource()
        ) {
            Column(
                modifier = Modifier
                    .padding(GYTheme.spacing.medium.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(
                        id = R.string.widget_configuration_main_account_title
                    ),
                    modifier = Modifier,
                    style = GYTheme.typography.subheading
                )
                // The account number and the owner name are passed as positional format arguments,
                // so their order must match the placeholders in the string resource.
                Text(
                    text = stringResource(
                        id = R.string.widget_configuration_main_account_number_owner,
                        data.accountNumber,
                        data.accountOwnerName
                    ),
                    modifier = Modifier
                        .padding(top = GYTheme.spacing.small.dp),
                    style = GYTheme.typography.body
                )
                // Navigation uses the route string of MainAccountRoute, so it depends on that
                // route being registered in the NavHost that owns navController.
                LinksComponent.PrimaryLink(
                    modifier = Modifier
                        .padding(top = GYTheme.spacing.medium.dp),
                    text = "Modifier",
                    enabled = true,
                    onClick = {
                        navController.navigate(
                            route = AppRoute.DashboardRoute.MainAccountRoute
                                .route
                        )
                    }
                )
            }
        }
    }
}
