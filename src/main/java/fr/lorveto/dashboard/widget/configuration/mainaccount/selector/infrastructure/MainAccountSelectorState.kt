/*
 * Selector state: Empty before a load or after a network error, otherwise Success with rows.
 */
package fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure

sealed interface MainAccountSelectorState {

    object Empty: MainAccountSelectorState

    data class Success(val accountList: List<MainAccountSelectorData>): MainAccountSelectorState
}
