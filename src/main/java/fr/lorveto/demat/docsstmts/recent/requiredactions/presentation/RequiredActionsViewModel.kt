/*
 * Loads the required actions once when created and publishes them through uiState; a tap resolves
 * the contract and publishes eligibility or an error through actionState. Both jobs run in
 * viewModelScope on the injected dispatcher. Since a StateFlow does not emit a value equal to its
 * current one, the UI should call resetActionState after handling a result so that a repeated tap
 * with the same outcome is seen again.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.ContractResolution
import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.RequiredActionsInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RequiredActionsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: RequiredActionsInteractor,
    private val dateFormatter: DateFormatter,
    private val eligibilityBuilder: RequiredActionEligibilityBuilder,
    private val errorPresenter: ErrorProvider
) : ViewModel() {

    /**
     * Stays Loading until the init coroutine sets its one result.
     */
    private val mutableUiState = MutableStateFlow<RequiredActionsUiState>(RequiredActionsUiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    private val mutableActionState = MutableStateFlow<RequiredActionClickUiState>(RequiredActionClickUiState.Idle)
    val actionState = mutableActionState.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // Null from the interactor means failure; each item carries the type, the date
            // formatted with the full month name, and the id used later by openRequiredAction.
            val state = when (val list = interactor.getRequiredActions()) {
                null -> RequiredActionsUiState.Unavailable
                else -> if (list.isEmpty()) RequiredActionsUiState.Empty else
                    RequiredActionsUiState.Ready(list.map { action ->
                        RequiredActionItemState(
                            action.type,
                            dateFormatter.formatReadableFullMonth(
                                action.date
                            ), action.id
                        )
                    })
            }
            mutableUiState.value = state
        }
    }

    fun openRequiredAction(id: String) {
        viewModelScope.launch(dispatcher) {
            // Every tap launches its own coroutine, so overlapping taps can finish in any order
            // and the last one to finish sets the state.
            val resolution = interactor.resolveContract(id)

            // Failure becomes an Error display model; every other resolution goes through the
            // screen-size eligibility rules.
            mutableActionState.value = when (resolution) {
                is ContractResolution.Failure -> RequiredActionClickUiState.Error(
                    errorPresenter.toError(
                        resolution.exception
                    )
                )

                else -> eligibilityBuilder.build(resolution, id)
            }
        }
    }

    /**
     * Returns to Idle so the next result counts as a change.
     */
    fun resetActionState() {
        mutableActionState.value = RequiredActionClickUiState.Idle
    }
}
