/*
 * Publishes the screen's tab list as a read-only state flow. The flow starts from the default
 * three tabs. A coroutine started at construction on the injected dispatcher then rebuilds that
 * list and adds a fourth tab when the interactor reports an inactive session.
 */
package fr.lorveto.demat.docsstmts.tabs.presentation

import androidx.lifecycle.viewModelScope
import fr.lorveto.demat.docsstmts.tabs.domain.TabsSessionInteractor
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.AdvicesTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.ContractsTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.SessionOnlyTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.StatementsTab
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DocsStmtsTabsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: TabsSessionInteractor,
    analyticsWrapper: AnalyticsTracker2
) : AnalyticsViewModel(analyticsWrapper) {

    /**
     * Only this class writes the mutable flow; observers get the read-only view exposed just
     * below.
     */
    private val tabsState = MutableStateFlow(DocsStmtsTabsUiState())
    val uiState = tabsState.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            val tabList = mutableListOf(StatementsTab, ContractsTab, AdvicesTab)

            // An inactive session, meaning biometrics are off, appends SessionOnlyTab as the last
            // of four tabs.
            if (interactor.isSessionInactive()) {
                tabList.add(SessionOnlyTab)
            }

            // If no tab was added, the new state equals the default because data class and list
            // equality apply, so the state flow emits nothing new.
            tabsState.value = DocsStmtsTabsUiState(tabList = tabList)
        }
    }
}
