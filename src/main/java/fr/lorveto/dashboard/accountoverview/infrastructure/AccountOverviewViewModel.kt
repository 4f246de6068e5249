/*
 * Holds the overview screen state, starting at Loading, and loads it once on creation. On the
 * injected dispatcher it asks the interactor for the synthesis and passes it to the mapper, then
 * publishes Success. If the interactor returns null, it publishes Empty instead.
 */
package fr.lorveto.dashboard.accountoverview.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.dashboard.accountoverview.domain.AccountOverviewInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountOverviewViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: AccountOverviewInteractor,
    private val builder: AccountOverviewMapper,
) : ViewModel() {
    private val mutableState = MutableStateFlow<AccountOverviewUiState>(AccountOverviewUiState.Loading)
    /**
     * Collectors see the state as a read-only StateFlow, so only this class can change it.
     */
    val state: StateFlow<AccountOverviewUiState> = mutableState

    init {
        // This runs only once, from init, inside viewModelScope, which cancels it when the
        // ViewModel is cleared; nothing here triggers a reload.
        viewModelScope.launch(dispatcher) {
            val accounts = interactor.buildSynthesis()
            if (accounts != null) {
                val details = builder.buildSynthesisDetails(accounts)
                mutableState.value = AccountOverviewUiState.AccountOverviewSuccessUiState(details)
            }
            else mutableState.value = AccountOverviewUiState.Empty
        }
    }
}
