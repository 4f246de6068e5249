/*
 * Holds the confirmed-subscription screen state as a StateFlow that starts at Loading and changes
 * only when loadConfirmed finishes. loadConfirmed reads the interactor on the injected dispatcher.
 * A null result becomes Empty, and any entity becomes Confirmed with its idGcc and debitType
 * copied over.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.interactor.VirtualCardSubscriptionConfirmedInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.interactor.domain.VirtualCardValidatedEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VirtualCardSubscriptionConfirmedViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: VirtualCardSubscriptionConfirmedInteractor,
) : ViewModel() {

    private val mutableState = MutableStateFlow<VirtualCardSubscriptionConfirmedUiState>(
        VirtualCardSubscriptionConfirmedUiState.Loading,
    )

    val state: StateFlow<VirtualCardSubscriptionConfirmedUiState> = mutableState

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared. The state is never set back to Loading, so a second call only overwrites the
     * last result.
     */
    fun loadConfirmed() {
        viewModelScope.launch(dispatcher) {
            val result = interactor.getConfirmed()
            mutableState.value = result.toUiState()
        }
    }

    private fun VirtualCardValidatedEntity?.toUiState(): VirtualCardSubscriptionConfirmedUiState = when (this) {
        null ->
            VirtualCardSubscriptionConfirmedUiState.Empty

        else ->
            VirtualCardSubscriptionConfirmedUiState.Confirmed(
                idGcc = this.idGcc,
                debitType = this.debitType,
            )
    }
}
