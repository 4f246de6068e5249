/*
 * Loads the sorted account list on the injected dispatcher, at construction or on demand, and
 * moves the header state from Loading to Loaded. Every path ends in Loaded: success with a
 * family-eligible account, success without one, and the caught network failure. The state
 * therefore carries no detail about the accounts.
 */
package fr.lorveto.udc.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UdcHeaderViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val accountInteractor: AccountsInteractor2
) : ViewModel() {

    private val _uiState = MutableStateFlow<UdcHeaderState>(UdcHeaderState.Loading)
    val uiState: StateFlow<UdcHeaderState> = _uiState

    init {
        loadHeader()
    }

    fun loadHeader() {
        viewModelScope.launch(dispatcher) {
            try {
                val accounts = accountInteractor.getSortedAccounts()
                // Both outcomes currently end in the loaded state
                _uiState.value = if (accounts.any { it.isFamilyEligible }) {
                    UdcHeaderState.Loaded
                } else {
                    UdcHeaderState.Loaded
                }
            } catch (e: BnpNetworkException) {
                // A network failure still ends loading; other exceptions are not caught here.
                _uiState.value = UdcHeaderState.Loaded
            }
        }
    }
}
