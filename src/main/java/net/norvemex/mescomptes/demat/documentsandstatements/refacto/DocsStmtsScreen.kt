/*
 * Shows a tabbed, swipeable screen of documents: the component supplies four view models, three
 * document lists plus one that holds the tab list and does screen tracking. The year lists of all
 * three document lists load once when the screen first composes. The tab list in the tabs view
 * model's state drives both the tab row and the pager, with page i matching title i. Each time the
 * current page changes, the screen is tracked, and if the page holds a list, that list is reset.
 * Each list page gets its own remembered index state, and the reset sets it back to 0.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import fr.lorveto.compose.legacyui.composable.tabs.MCTabRow
import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListViewModel
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.DocsStmtsDocumentListViewModel
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListPresenter
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListPresenter
import fr.lorveto.demat.docsstmts.tabs.presentation.DocsStmtsTabsViewModel
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.AdvicesTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.ContractsTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.SessionOnlyTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.StatementsTab
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.recent.DocsStmtsRecentScreen
import kotlinx.coroutines.launch

@Composable
fun DocsStmtsScreen(component: DocsStmtsComponent, pageIndex: Int?) {
    // Presenters
    val statements: StatementListPresenter = viewModel(factory = object : ViewModelProvider.Factory {
        // The factory ignores modelClass and returns whatever the component hands back. viewModel
        // stores that instance in the owner's ViewModelStore, so create runs only when no stored
        // instance exists yet, and recompositions reuse it.
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return component.getStatementsPresenter() as VM
        }
    })
    val contracts: ContractListPresenter = viewModel(factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return component.getContractsPresenter() as VM
        }
    })
    val advices: AdviceListViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return component.getAdvicesPresenter() as VM
        }
    })
    // Keyed on Unit, so this runs once per entry into composition and not on recomposition. All
    // three year lists load up front, even for tabs the user never opens.
    LaunchedEffect(Unit) {
        statements.loadYearList()
        contracts.loadYearList()
        advices.loadYearList()
    }
    // Each state is passed to a list screen as indexYearSelected and shared with resetAndTrack.
    // remember keeps the value across recomposition but not after the screen leaves composition.
    val statementsDisplay = remember { mutableStateOf(0) }
    val contractsDisplay = remember { mutableStateOf(0) }
    val advicesDisplay = remember { mutableStateOf(0) }
    // Tabs
    val tabs: DocsStmtsTabsViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return component.getTabsPresenter() as VM
        }
    })
    val uiState by tabs.uiState.collectAsState()
    val tabList = uiState.tabList
    // A null pageIndex opens the first page. The page count lambda reads tabList.size, so the
    // number of pages follows the tab list as uiState emits.
    val pagerState = rememberPagerState(initialPage = pageIndex ?: 0) { tabList.size }
    // Scroll animations launched from tab clicks run in this scope and are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Resets the list's displayed item and selections, then tracks the screen
    val resetAndTrack: (MutableState<Int>, DocsStmtsDocumentListViewModel, String) -> Unit =
        { indexMutable, viewModel, screenTrackingString ->
            indexMutable.value = 0
            viewModel.resetFilters()
            viewModel.loadDocumentList(null)
            viewModel.loadFilterButton(null)
            tabs.trackScreen("Documents et releves", screenTrackingString)
        }
    // Runs again each time the settled page changes. Entering a tab resets the list that tab
    // shows, so it starts over on its first year with no filter. The enum names do not match the
    // lists shown: StatementsTab shows the recent documents, ContractsTab pages show
    // statements, AdvicesTab pages show contracts, and SessionOnlyTab pages show advices.
    LaunchedEffect(pagerState.currentPage) {
        when (tabList[pagerState.currentPage]) {
            // This page shows DocsStmtsRecentScreen and owns no list state, so it is only tracked
            // and nothing is reset.
            StatementsTab -> {
                tabs.trackScreen("Documents et releves", "Documents et releves/recents")
            }
            ContractsTab -> {
                resetAndTrack(statementsDisplay, statements, "Documents et releves/releves")
            }
            AdvicesTab -> {
                resetAndTrack(contractsDisplay, contracts, "Documents et releves/contrats")
            }
            SessionOnlyTab -> {
                resetAndTrack(advicesDisplay, advices, "Documents et releves/conseils")
            }
        }
    }
    // View
    Column {
        // Titles are mapped in tabList order, so index i here is page i in the pager. A click only
        // animates the pager; tracking and reset come from the effect above once currentPage
        // changes.
        MCTabRow(
            selectedIndex = pagerState.currentPage,
            items = tabList.map { stringResource(id = it.titleRes) },
            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(it) } }
        )
        // Pages come from the same tabList as the titles. Each list page gets the same view model
        // and index state that the effect resets for its tab, so a reset shows on the page being
        // entered.
        HorizontalPager(
            state = pagerState,
        ) { page ->
            when (tabList[page]) {
                StatementsTab -> {
                    DocsStmtsRecentScreen(component = component)
                }
                ContractsTab -> {
                    DocsStmtsDocumentListScreen(
                        viewModel = statements,
                        indexYearSelected = statementsDisplay
                    )
                }
                AdvicesTab -> {
                    DocsStmtsDocumentListScreen(
                        viewModel = contracts,
                        indexYearSelected = contractsDisplay
                    )
                }
                SessionOnlyTab -> {
                    DocsStmtsDocumentListScreen(
                        viewModel = advices,
                        indexYearSelected = advicesDisplay
                    )
                }
            }
        }
    }
}
