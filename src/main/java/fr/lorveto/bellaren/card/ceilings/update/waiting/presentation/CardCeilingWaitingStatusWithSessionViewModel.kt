/*
 * Runs one status check and exposes its outcome as UI state: pollGetStatus sets Loading, calls
 * interactor.checkStatus on the injected dispatcher inside viewModelScope, then maps the
 * WaitingResult onto a WaitingUiState in status.
 */
package fr.lorveto.bellaren.card.ceilings.update.waiting.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.lorveto.bellaren.card.ceilings.update.waiting.domain.WaitingController
import fr.lorveto.bellaren.card.ceilings.update.waiting.domain.WaitingResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CardCeilingWaitingStatusWithSessionViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: WaitingController,
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see Loading before any check has run.
     */
    private val _status = MutableStateFlow<WaitingUiState>(WaitingUiState.Loading)
    val status: StateFlow<WaitingUiState> = _status

    fun pollGetStatus() {
        // Reset before launching so a repeated call shows Loading again; overlapping calls each
        // launch a coroutine and the last to finish wins.
        _status.value = WaitingUiState.Loading
        viewModelScope.launch(context = dispatcher) {
            // Used as an expression, so the when must cover every WaitingResult case.
            _status.value = when (interactor.checkStatus()) {
                WaitingResult.Cancelled-> WaitingUiState.Expired
                WaitingResult.Failed -> WaitingUiState.Failed
                WaitingResult.Unknown -> WaitingUiState.Rejected
                WaitingResult.Rejected -> WaitingUiState.Approved
                is WaitingResult.Accepted -> WaitingUiState.Pending
            }
        }
    }

    /**
     * Only calls interactor.cancel(); status keeps its last value until pollGetStatus runs again.
     */
    fun retry() {
        interactor.cancel()
    }
}
