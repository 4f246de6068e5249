/*
 * Loads one account and publishes its label and formatted number for a header. loadAccount runs
 * the lookup on the injected dispatcher inside viewModelScope, so the work is cancelled when the
 * ViewModel is cleared. The result is written as a new RopHeaderUiState into a flow that starts as
 * null.
 */
package fr.lorveto.rop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RopHeaderViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: AccountsInteractor,
    private val accountNumberFormatter: MaskedNumberFormatter
) : ViewModel() {
    /**
     * Null means no account has loaded yet; an equal data-class value is not re-emitted to
     * collectors.
     */
    private val mutableState = MutableStateFlow<RopHeaderUiState?>(null)
    val state: StateFlow<RopHeaderUiState?> = mutableState

    fun loadAccount(accountId: String) {
        // Only NetworkException is caught below; any other failure escapes the coroutine.
        viewModelScope.launch(dispatcher) {
            try {
                val account = interactor.getAccountById(accountId)
                mutableState.value = RopHeaderUiState(
                    accountLabel = account.displayLabel,
                    accountNumber = accountNumberFormatter.formatFull(account.accountNumber)
                )
            } catch (e: NetworkException) {
                // Header state is left unchanged on network failure
            }
        }
    }
}
