/*
 * Lets the user choose which account is the main one and save that choice. The outer composable
 * wraps the list in a secondary scaffold whose only header button returns to the configuration
 * route. The inner composable obtains the selector view model, collects its state and renders
 * accounts only once that state is Success. A remembered selection id is seeded from the account
 * flagged as main, changed by card taps, and passed to changeMainAccount when save is pressed,
 * after which the screen pops itself.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount.selector

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure.DashboardConfigurationMainAccountSelectorViewModel
import fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure.MainAccountSelectorState
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.components.selectable.SelectableCardComponent
import fr.lorveto.designsystem.components.selectable.SelectableCardItemData
import fr.lorveto.designsystem.components.selectable.SelectableCardItemState
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount.selector.MainAccountSelectorComponent
import net.norvemex.mescomptes.newmc.home.AppRoute
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryItem
import androidx.compose.ui.res.painterResource

@Composable
fun DashboardConfigurationMainAccountSelectorScreen(
    navController: NavHostController,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
) {
    // Navigates to the configuration route while popping up to and including the existing
    // configuration entry, so the back stack ends with one configuration destination rather than a
    // second copy stacked above this screen.
    val onBack = {
        navController.navigate(AppRoute.DashboardRoute.ConfigurationRoute.route) {
            popUpTo(AppRoute.DashboardRoute.ConfigurationRoute.route) { inclusive = true }
        }
    }

    // The header has a single clear-cross button wired to onBack; its content description is an
    // empty literal, so accessibility services get no label for it.
    ScaffoldComponent.secondaryDefault(
        title = stringResource(net.norvemex.mescomptes.R.string.widget_configuration_main_account_selector_screen_title),
        setStatusBarColor = setStatusBarColor,
        navController = navController,
        containerColor = GYTheme.colorAliases.v8,
        headerItem = HeaderSecondaryItem.ButtonList(
            listOf(
                HeaderSecondaryItem.Button(
                    icon = painterResource(id = net.norvemex.mescomptes.R.drawable.ic_clear_cross),
                    contentDescription = "",
                    onClick = onBack,
                )
            )
        ),
        content = { DashboardConfigurationMainAccountSelectorAccountListScreen(navController = navController) }
    )
}

@Composable
fun DashboardConfigurationMainAccountSelectorAccountListScreen(navController: NavHostController) {
    // viewModel() calls this factory only when the current ViewModelStoreOwner holds no instance
    // yet, so the component is built from AppComponentHolder.component once per owner and later
    // recompositions reuse that view model. The unchecked cast holds because T is
    // DashboardConfigurationMainAccountSelectorViewModel here.
    val viewModel =
        viewModel<DashboardConfigurationMainAccountSelectorViewModel>(factory = object :
            ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val component = MainAccountSelectorComponent
                    .builder()
                    .setMainModule(AppComponentHolder.component)
                    .build()
                return component.getViewModel() as T
            }
        })

    // Each emission of the view model's state flow triggers recomposition, and the when below
    // picks the branch for the latest value.
    val state = viewModel.state.collectAsState().value

    when (state) {
        // Empty draws nothing, leaving the scaffold content blank until Success arrives.
        MainAccountSelectorState.Empty -> {}
        is MainAccountSelectorState.Success -> {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Holds the id of the account to save. It is remembered inside the Success branch,
                // so it survives recompositions while that branch stays shown but starts empty
                // again if the state leaves Success and returns.
                var selection by remember { mutableStateOf(value = "") }

                Text(
                    modifier = Modifier
                        .padding(top = GYTheme.spacing.blockSpacing.dp)
                        .padding(horizontal = GYTheme.spacing.screenMargin.dp),
                    text = stringResource(net.norvemex.mescomptes.R.string.widget_configuration_main_account_selector_content_title),
                    style = GYTheme.typography.title
                )

                Text(
                    modifier = Modifier
                        .padding(horizontal = GYTheme.spacing.screenMargin.dp)
                        .padding(top = GYTheme.spacing.textSpacing.dp),
                    text = stringResource(net.norvemex.mescomptes.R.string.widget_configuration_main_account_selector_content_description),
                    style = GYTheme.typography.body
                )

                // Mapping runs on every recomposition, so the preselection assignment below only
                // applies while nothing has been chosen yet, keeping a user's tap across
                // recompositions.
                val selectableAccountList = state.accountList.map {
                    // Preselect the account that is currently the main one
                    if (it.isMainAccount && selection.isEmpty()) selection = it.id
                    // Card highlighting starts from isMainAccount, while onClick only writes that
                    // account's id into selection, which the save button reads. Example: with
                    // accounts A (main) and B, mapping seeds selection with A's id; tapping B sets
                    // it to B's id, and since selection is no longer empty, later mappings keep B.
                    SelectableCardItemData(
                        isSelected = it.isMainAccount,
                        state = SelectableCardItemState.DEFAULT,
                        title = it.name,
                        supportingText = it.description,
                        onClick = { selection = it.id }
                    )
                }

                SelectableCardComponent.Unique(
                    modifier = Modifier
                        .padding(horizontal = GYTheme.spacing.screenMargin.dp)
                        .padding(vertical = GYTheme.spacing.blockSpacing.dp),
                    selectableCardList = selectableAccountList
                )

                Spacer(modifier = Modifier.weight(1f))

                // Enabled unconditionally: if no account is flagged main and none was tapped,
                // selection is still empty and changeMainAccount receives an empty id.
                ButtonsComponent.Primary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GYTheme.spacing.screenMargin.dp)
                        .padding(vertical = GYTheme.spacing.blockSpacing.dp),
                    text = stringResource(net.norvemex.mescomptes.R.string.widget_configuration_main_account_selector_save_button),
                    enabled = true
                ) {
                    // Pops immediately after the call without waiting for its result, returning to
                    // the entry below instead of navigating to the configuration route as onBack
                    // does.
                    viewModel.changeMainAccount(selection)
                    navController.popBackStack()
                }
            }
        }
    }
}
