/*
 * Screen state for the account list: Loading until the formatted entries are ready.
 */
package fr.lorveto.dashboard.accountlist.infrastructure

sealed interface AccountListUiState {
    object Loading : AccountListUiState

    data class AccountListDataUiState(
        val entries: List<AccountDisplayModel>
    ) : AccountListUiState
}
