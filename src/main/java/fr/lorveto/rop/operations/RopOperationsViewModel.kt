/*
 * Drives the past-operations list on the injected dispatcher. loadOperations fetches an account's
 * operations, groups them by date in descending order and publishes them as list items, while
 * loadState flags that a load is running. An empty result becomes a load-more or no-more message,
 * depending on whether a refresh is needed. A network exception becomes an error message.
 * loadMoreOperations extends the fetched period first and then reloads.
 */
package fr.lorveto.rop.operations

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.rop.R
import fr.lorveto.rop.interactors.OperationSorter
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RopOperationsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val pastRopInteractor: RopInteractor,
    private val ropSortInteractor: OperationSorter,
    private val ropTransformer: RopTransformer,
    private val resources: Resources
) : ViewModel() {
    private val mutableOperationsState = MutableStateFlow<RopOperationsState>(RopOperationsState.Loading)
    val operationsState: StateFlow<RopOperationsState> = mutableOperationsState

    private val mutableLoadState = MutableStateFlow<RopLoadState>(RopLoadState.Idle)
    val loadState: StateFlow<RopLoadState> = mutableLoadState

    private fun updateLoadMoreState(ibanLabel: String) {
        // A network exception during the check counts as no refresh needed, so the user sees the
        // no-more message rather than an error.
        val needRefresh = try {
            pastRopInteractor.isRefreshNeeded(ibanLabel)
        } catch (e: BnpNetworkException) {
            false
        }
        // Both resulting states carry this same text, filled with the interactor's month step.
        val errorMessage = resources.getString(R.string.rop_load_more_body, pastRopInteractor.getMonthStep())
        mutableOperationsState.value = if (needRefresh) {
            RopOperationsState.LoadMore(errorMessage)
        } else {
            RopOperationsState.NoMoreOperations(errorMessage)
        }
    }

    fun loadOperations(accountId: String) {
        // This is set before launching so progress shows at once; each handled branch below puts
        // it back to Idle.
        mutableLoadState.value = RopLoadState.Loading
        viewModelScope.launch(dispatcher) {
            try {
                val data = pastRopInteractor.getOperations(accountId)
                val operationsByDate = ropSortInteractor.groupByDateDescending(data)

                if (operationsByDate.isEmpty()) {
                    updateLoadMoreState(accountId)
                    mutableLoadState.value = RopLoadState.Idle
                } else {
                    mutableOperationsState.value = RopOperationsState.Items(
                        items = ropTransformer.toListItems(operationsByDate)
                    )
                    mutableLoadState.value = RopLoadState.Idle
                }
            } catch (e: BnpNetworkException) {
                mutableOperationsState.value = RopOperationsState.Error(resources.getString(R.string.rop_empty_state_error))
                mutableLoadState.value = RopLoadState.Idle
            }
        }
    }

    fun loadMoreOperations(accountId: String) {
        viewModelScope.launch(dispatcher) {
            // This runs before loadOperations so the reload covers the extended period.
            // loadOperations launches its own coroutine, so this one ends right after.
            pastRopInteractor.extendPeriod(accountId)
            loadOperations(accountId)
        }
    }

    companion object
}
