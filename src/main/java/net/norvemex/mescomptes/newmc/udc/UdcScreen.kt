/*
 * Shows the accounts screen as a scaffold with a row of tabs, and below it the content of
 * whichever tab is selected. The header ViewModel is built from a Dagger-style component, and its
 * UI state is collected as Compose state. The tab list is rebuilt on each recomposition. The
 * selected index lives in a remembered MutableState that is read and written through two small
 * extension helpers.
 */
package net.norvemex.mescomptes.newmc.udc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.components.tabs.TabComponentData
import fr.lorveto.designsystem.components.tabs.TabsComponent
import fr.lorveto.udc.header.UdcHeaderState
import fr.lorveto.udc.header.UdcHeaderViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.udc.accounts.UdcAccountsScreen
import net.norvemex.mescomptes.newmc.udc.insurances.InsurancesScreen

@Composable
fun UdcScreen(
    navController: NavController,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
) {
    // viewModel() only calls this factory when the owner has no stored ViewModel of this type. So
    // the component is built and its header taken once per owner, not on every recomposition.
    val headerViewModel: UdcHeaderViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val udcComponent = UdcComponent.builder()
                    .setMainComponent(AppComponentHolder.component)
                    .build()
                return udcComponent.header as T
            }
        },
    )
    // Collection only runs while the lifecycle is at least STARTED, and each new state triggers
    // recomposition of the readers.
    val headerState by headerViewModel.uiState.collectAsStateWithLifecycle()
    ScaffoldComponent.secondaryAlternative(
        title = stringResource(R.string.udc_accounts_screen_title),
        setStatusBarColor = setStatusBarColor,
        navController = navController,
    ) {
        // Starts at 0, the accounts tab. Because it uses plain remember, it survives
        // recompositions but not the loss of this composition.
        val selectedTab = remember { mutableStateOf(0) }
        val tabs = buildTabs(headerState = headerState)
        Column(modifier = Modifier.fillMaxWidth()) {
            TabsComponent.renderDefault(
                tabs = tabs,
                onTabSelected = { index ->
                    selectedTab.selectTab(index)
                },
            )
            // Only the selected tab's content is composed, under the tab row. For example, index 1
            // looks up the second entry and shows InsurancesScreen.
            tabs[selectedTab.getSelectedTab()].content.invoke()
        }
    }
}

@Composable
private fun buildTabs(
    headerState: UdcHeaderState,
): List<TabComponentData> {
    // Order sets the indices used by selectedTab: accounts is 0 and insurances is 1.
    return listOf(
        TabComponentData(
            isEnabled = true,
            content = { UdcAccountsScreen() },
            label = stringResource(R.string.udc_accounts_tabs_accounts),
        ),
    ) + emptyList<TabComponentData>() + listOf(
        TabComponentData(
            isEnabled = true,
            content = { InsurancesScreen() },
            label = stringResource(R.string.udc_accounts_tabs_insurances),
        ),
    )
}

/**
 * Writing value makes Compose recompose whatever read it, which switches the displayed tab.
 */
private fun MutableState<Int>.selectTab(index: Int) {
    value = index
}

private fun MutableState<Int>.getSelectedTab() = value
