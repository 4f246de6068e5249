/*
 * Holds the insurances screen state. It starts as Loading, loads contracts on the injected
 * dispatcher as soon as it is created, and publishes either the mapped rows or Error through a
 * read-only StateFlow.
 */
package fr.lorveto.udc.insurances.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.aurore.contractlist.interactor.EligibleContractLoader
import fr.lorveto.shared.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UdcInsurancesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: EligibleContractLoader,
    private val uiStateBuilder: InsuranceAccountsMapper,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = mutableUiState

    init {
        loadInsuranceAccounts()
    }

    /**
     * A repeated call keeps the current state until the new result arrives, because it never sets
     * Loading again.
     */
    fun loadInsuranceAccounts() {
        viewModelScope.launch(dispatcher) {
            try {
                val contracts = interactor.loadContracts()

                // A null or empty result is shown as Error, so the screen has no empty-list state.
                if (contracts.isNullOrEmpty()) {
                    mutableUiState.value = UiState.Error
                } else {
                    val accounts = uiStateBuilder.buildInsuranceAccounts(contracts)
                    mutableUiState.value = UiState.Content(accounts)
                }
            } catch (e: NetworkException) {
                // Only NetworkException is turned into Error; any other failure escapes the
                // launched coroutine.
                mutableUiState.value = UiState.Error
            }
        }
    }
}
