/*
 * Loads an account's future operations on the given dispatcher and publishes one of four screen
 * states through a state flow: loading at start, an empty-state message, the mapped list items, or
 * an error message. The future-operations interactor is queried first. Only when it returns
 * operations are they grouped by date, the account fetched for its current balance, and both
 * passed to the items mapper with the chosen operation type.
 */
package fr.lorveto.rop.future

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.rop.R
import fr.lorveto.rop.interactors.FutureRopInteractor
import fr.lorveto.rop.interactors.OperationSorter
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RopFutureViewModel(private val dispatcher: CoroutineDispatcher,
                         private val ropFutureInteractor: FutureRopInteractor,
                         private val ropSortInteractor: OperationSorter,
                         private val interactor: AccountsInteractor,
                         private val ropFutureTransformer: FutureItemsMapper,
                         private val resources: Resources) : ViewModel() {

    /**
     * Starts as Loading and is never set back to it, so a second loadOperations call keeps showing
     * the previous state until the new result arrives.
     */
    private val mutableState = MutableStateFlow<FutureState>(FutureState.Loading)
    val state: StateFlow<FutureState> = mutableState

    fun loadOperations(accountId: String, operationType: OperationType = OperationType.OPERATION_ALL) {
        viewModelScope.launch(dispatcher) {
            try {
                val rop = ropFutureInteractor.getRop(accountId)
                if (rop.futureOperations.isEmpty()) {
                    mutableState.value = FutureState.NoOperations(resources.getString(R.string.rop_future_empty_state))
                } else {
                    val groupedOperation = ropSortInteractor.groupByDateDescending(rop.futureOperations)
                    val account = interactor.getAccountById(accountId)
                    val items = ropFutureTransformer.buildFutureItems(account.currentBalance, groupedOperation, operationType)
                    mutableState.value = FutureState.Items(items)
                }
            } catch (exception: BnpNetworkException) {
                // Only this network exception type is caught, including one thrown by the account
                // lookup; any other exception escapes this block.
                mutableState.value = FutureState.Error(resources.getString(R.string.rop_empty_state_error))
            }
        }
    }
}
