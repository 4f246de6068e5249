/*
 * Renders the saving hub from the state of a synthesis view model. SavingHubScreenContainer gets
 * the view model through a component builder, asks it to load, then collects its state flow. Each
 * state draws something different: nothing for the initial state, a loader, the filled content or
 * an error screen. The filled content stacks a header, the client's full name and a three-tab area
 * whose selected index lives in remembered Compose state. The header's back icon and the error
 * screen's button both leave by popping the navigation back stack.
 */
package net.norvemex.mescomptes.newmc.hubsaving.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryComponent
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryItem
import fr.lorveto.designsystem.components.emptystate.EmptyStateComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateButton
import fr.lorveto.designsystem.components.emptystate.EmptyStateData
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.components.loader.LoaderComponent
import fr.lorveto.designsystem.components.tabs.TabComponentData
import fr.lorveto.designsystem.components.tabs.TabsComponent
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisDisplayModel
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisUiState
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.hubsaving.di.HubSavingComponentFactory
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun SavingHubScreenContainer(
    navController: NavHostController,
    setStatusBarColor: @Composable (StatusBarData) -> Unit
) {
    // viewModel() returns the instance already held by the current store owner when there is one,
    // so the factory below runs only when none is stored yet.
    val synthesisViewModel: HubSavingSynthesisViewModel =
        viewModel(factory = object : ViewModelProvider.Factory {
            // The requested modelClass is ignored. The dependency component is built from the
            // app-wide component on each call, and its synthesis view model is returned with an
            // unchecked cast to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return HubSavingComponentFactory.newBuilder()
                    .setModule(AppComponentHolder.component)
                    .build()
                    .getSynthesisViewModel() as T
            }
        })

    // This call sits directly in the composable body, so it runs on every composition of this
    // function, not only the first. What is drawn comes only from the state collected below.
    synthesisViewModel.loadSynthesis()

    // collectAsState subscribes to the flow and recomposes on each new value. The when covers the
    // four UI states, and InitialState draws nothing until a later state arrives.
    when(val presentationState = synthesisViewModel.state.collectAsState().value) {
        is HubSavingSynthesisUiState.InitialState -> { }
        is HubSavingSynthesisUiState.LoadingState -> { LoaderComponent.BrandBig() }
        is HubSavingSynthesisUiState.HubSavingSynthesisFilledDataUiState ->   SavingHubScreenContainerContent(
            navController,
            setStatusBarColor,
            presentationState.displayModel
        )
        is HubSavingSynthesisUiState.EmptyState -> LoadSynthesisEmptyStateScreen(navController)
    }
  }

/**
 * This is reached only with filled data. The display model supplies the client's full name and is
 * passed down to the overview tab.
 */
@Composable
fun SavingHubScreenContainerContent(
    navController: NavHostController,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
    displayModel: HubSavingSynthesisDisplayModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(GYTheme.colors.background)
    ) {
        HeaderSecondaryComponent.Alternative(
            setStatusBarColor = setStatusBarColor,
            title = stringResource(R.string.saving_hub_container_screen_title),
            onBackIconPressed = { navController.popBackStack() },
            action = HeaderSecondaryItem.ButtonList(
                buttonList = listOf(
                    HeaderSecondaryItem.Button(
                        icon = painterResource(R.drawable.ic_hub_info),
                        contentDescription = stringResource(R.string.saving_hub_container_screen_header_info),
                        content = { },
                        onClick = { }
                    )
                )
            )
        )

        // Both horizontal and vertical padding use the theme's base spacing, and the link is
        // centered within the column.
        LinksComponent.TertiaryReversedLinkWithLeftIcon(
            modifier = Modifier
                .padding(horizontal = GYTheme.spacing.space.dp, vertical = GYTheme.spacing.space.dp)
                .align(Alignment.CenterHorizontally),
            text = displayModel.clientDisplayModel.fullName,
            enabled = true,
            icon = painterResource(id = R.drawable.ic_saving_hub_arrow_bottom),
            onClick = { }
        )

        InitTabs(navController, displayModel)
    }
}

@Composable
fun InitTabs(
    navController: NavHostController,
    displayModel: HubSavingSynthesisDisplayModel
)
{
    // The index starts at 0, so the overview tab shows on entry. remember keeps the choice across
    // recompositions but drops it once this composable leaves composition.
    var tabIndex by remember { mutableStateOf(0) }
    // The list is rebuilt on every composition. Its order must match the indices reported by the
    // tabs component, because tabIndex indexes into it directly.
    val tabData = listOf(
        TabComponentData(
            label = stringResource(R.string.saving_hub_container_screen_tab_one),
            content = { OverViewScreen(navController, displayModel) }
        ),
        TabComponentData(
            label = stringResource(R.string.saving_hub_container_screen_tab_two),
            content = { AnalysisScreen() }
        ),
        TabComponentData(
            label = stringResource(R.string.saving_hub_container_screen_tab_three),
            content = { OpportunitiesScreen() }
        )
    )
    // Selecting a tab writes its index into tabIndex, which triggers recomposition. For example,
    // choosing the second tab sets 1, and the content below becomes AnalysisScreen.
    TabsComponent.renderDefault(
        tabs = tabData,
        onTabSelected = { tabIndex = it },
    )
    // The selected tab's content is drawn here, below the tab row, rather than inside the tabs
    // component. An index outside 0..2 would throw at this lookup.
    tabData[tabIndex].content()
}

/**
 * This screen is shown for EmptyState. It puts a general error message and a single button
 * centered on the surface color, inset by the base spacing.
 */
@Composable
fun LoadSynthesisEmptyStateScreen(navController: NavHostController) {
    Box(
        modifier = Modifier
            .background(GYTheme.colors.surface)
            .fillMaxSize()
            .padding(GYTheme.spacing.space.dp),
        contentAlignment = Alignment.Center
    ) {
        // The button pops the back stack, returning to the previous destination rather than asking
        // the view model to load again.
        EmptyStateComponent.Primary(
            data = EmptyStateData(
                body = stringResource(R.string.default_common_general_error),
                button = EmptyStateButton(
                    text = stringResource(id = R.string.default_common_general_error_button),
                    onClick = {
                        navController.popBackStack()
                    }
                )
            )
        )
    }
 }
