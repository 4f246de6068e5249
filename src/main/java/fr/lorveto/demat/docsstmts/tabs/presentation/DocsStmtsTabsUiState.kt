/*
 * Holds the ordered list of tabs to show. The default of statements, contracts and advices is the
 * state the view model publishes until its own list is ready.
 */
package fr.lorveto.demat.docsstmts.tabs.presentation

import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.AdvicesTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.ContractsTab
import fr.lorveto.demat.docsstmts.tabs.presentation.TabItem.StatementsTab

data class DocsStmtsTabsUiState(
    val tabList: List<TabItem> = listOf(StatementsTab, ContractsTab, AdvicesTab)
)
