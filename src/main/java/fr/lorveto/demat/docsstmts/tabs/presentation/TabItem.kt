/*
 * Defines the fixed set of tabs as singletons, each carrying the string resource id of its title.
 * The sealed class lets `when` checks over tabs be exhaustive.
 */
package fr.lorveto.demat.docsstmts.tabs.presentation

import androidx.annotation.StringRes
import fr.lorveto.demat.StringResources

sealed class TabItem(@StringRes val titleRes: Int) {
    object SessionOnlyTab : TabItem(StringResources.sessionOnlyTabTitle)
    object AdvicesTab : TabItem(StringResources.advicesTabTitle)
    object StatementsTab : TabItem(StringResources.statementsTabTitle)
    object ContractsTab : TabItem(StringResources.contractsTabTitle)
}
