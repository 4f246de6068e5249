/*
 * Loads account data from the provider on the injected dispatcher and publishes the result as a
 * screen state, starting from Initial. Loading runs at construction and again on each later call,
 * and the header mapper also receives the stored aggregation flag.
 */
package fr.lorveto.udc.accounts.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.udc.accounts.domain.UdcAccountsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UdcAccountsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val udcAccountListInteractor: UdcAccountsProvider,
    private val headerTransformer: UdcAccountsHeaderMapper,
    private val contentTransformer: UdcAccountsDisplayMapper
) : ViewModel() {

    private val _uiState = MutableStateFlow<UdcAccountsState>(UdcAccountsState.Initial)
    val uiState: StateFlow<UdcAccountsState> = _uiState
    /**
     * Read only when the header is built, so a change shows up only after the next load.
     */
    private var aggregation = false

    init {
        loadUdcDisplayModel()
    }

    fun loadUdcDisplayModel() {
        viewModelScope.launch(dispatcher) {
            val accountsData = udcAccountListInteractor.loadAccountsData()
            // A null result from the provider becomes Empty, replacing any earlier Content.
            _uiState.value = if (accountsData != null) {
                UdcAccountsState.Content(
                    headerTransformer.toHeaderModel(accountsData, aggregation),
                    contentTransformer.toAccountsContent(accountsData.accountsByOwner)
                )
            } else {
                UdcAccountsState.Empty
            }
        }
    }

    fun onAggregation(selected: Boolean) {
        viewModelScope.launch(dispatcher) {
            udcAccountListInteractor.updateAggregation(selected)
            // Set only after the provider update returns, so if that update throws, the flag keeps
            // its old value.
            aggregation = selected
        }
    }
}
