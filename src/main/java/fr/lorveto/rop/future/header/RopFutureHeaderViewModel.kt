/*
 * Loads an account's future operations on the given dispatcher and publishes the header built from
 * them for the selected operation type.
 */
package fr.lorveto.rop.future.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.rop.future.OperationType
import fr.lorveto.rop.interactors.FutureRopInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RopFutureHeaderViewModel(private val dispatcher: CoroutineDispatcher,
                               private val futureRopInteractor: FutureRopInteractor,
                               private val headerTransformer: RopFutureHeaderTransformer) : ViewModel() {

    /**
     * Starts with empty strings until the first load finishes.
     */
    private val mutableState = MutableStateFlow(RopFutureHeaderDisplayModel())
    val state: StateFlow<RopFutureHeaderDisplayModel> = mutableState

    fun loadHeader(accountId: String, operationType: OperationType = OperationType.OPERATION_ALL) {
        viewModelScope.launch(dispatcher) {
            try {
                val operations = futureRopInteractor.getRop(accountId)
                mutableState.value = headerTransformer.buildHeader(operations, operationType)
            } catch (exception: BnpNetworkException) {
                // A network failure resets the header to blanks, replacing any total from an
                // earlier load.
                mutableState.value = RopFutureHeaderDisplayModel()
            }
        }
    }
}
