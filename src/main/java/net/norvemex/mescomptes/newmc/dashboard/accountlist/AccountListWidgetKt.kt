/*
 * Renders the dashboard's account-list widget: a header row with a section title and a "see all"
 * link, a spacer, then the account cards once data has loaded. The view model is built through a
 * factory that passes the app-wide component into a builder. Its state flow is collected as
 * Compose state, so each new emission recomposes the widget. While loading, nothing appears below
 * the header.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import fr.lorveto.dashboard.accountlist.infrastructure.AccountListUiState
import fr.lorveto.dashboard.accountlist.infrastructure.AccountListViewModel
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.other.SectionText
import net.norvemex.mescomptes.newmc.home.AppRoute

@Composable
fun AccountListWidget(navController: NavHostController) {
    // The factory ignores modelClass and returns the accountList built from
    // AppComponentHolder.component; viewModel() keeps the instance in the current
    // ViewModelStoreOwner, so create runs only when none is stored yet.
    val viewModel: AccountListViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast cannot be checked because the builder's result type is not tied to T;
                // here T is inferred as AccountListViewModel from the declared type.
                @Suppress("UNCHECKED_CAST")
                return AccountListComponentFactory
                    .builder()
                    .setMainComponent(AppComponentHolder.component)
                    .build()
                    .accountList as T
            }
        }
    )

    // The delegate reads the flow's latest value on each recomposition and triggers a new one
    // whenever the view model emits.
    val uiState by viewModel.uiState.collectAsState()

    Column(
        modifier = Modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionText(text = stringResource(id = R.string.account_list), spacing = GYTheme.spacing.bottomPadding.dp)

            // The link shares navController with the cards and leads to UdcRoute.
            LinksComponent.PrimaryLinkWithRightIcon(
                modifier = Modifier.padding(end = GYTheme.spacing.blockSpacing.dp),
                text = stringResource(id = R.string.see_all_link),
                enabled = true,
                icon = painterResource(id = R.drawable.ic_see_all),
                onClick = {
                    navController.navigate(AppRoute.DashboardRoute.UdcRoute.route)
                },
            )
        }

        Spacer(
            modifier = Modifier
                .height(GYTheme.spacing.blockSpacing.dp),
        )

        // Binding to a local val is needed for the smart cast, since a delegated property like
        // uiState cannot be smart cast.
        when (val state = uiState) {
            is AccountListUiState.Loading -> {
                // Nothing to show while loading
            }

            is AccountListUiState.AccountListDataUiState -> {
                CardAccountList(
                    accountList = state.entries,
                    navController = navController,
                )
            }
        }
    }
}
