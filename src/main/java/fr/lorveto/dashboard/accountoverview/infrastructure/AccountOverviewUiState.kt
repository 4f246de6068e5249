/*
 * Screen states: Loading until the synthesis arrives, Empty when the interactor returned null, and
 * Success carrying the built sections, whose list may itself be empty.
 */
package fr.lorveto.dashboard.accountoverview.infrastructure

sealed interface AccountOverviewUiState {
    object Loading : AccountOverviewUiState
    object Empty: AccountOverviewUiState
    data class AccountOverviewSuccessUiState(
        val list: List<DashboardAccountDetails>
    ) : AccountOverviewUiState
}
