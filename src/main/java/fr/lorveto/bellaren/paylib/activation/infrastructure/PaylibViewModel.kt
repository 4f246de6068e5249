/*
 * Turns the activation state reported by the domain interactor into one ActivationUiState for the
 * screen, starting at Initial. load publishes Loading right away and then runs the mapping on the
 * injected dispatcher. updateUiStateFromDomain can also be called directly, and then it runs on
 * the caller's thread. validateActivation and reset overwrite the state without asking the domain.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.bellaren.paylib.PaylibStrings
import fr.lorveto.bellaren.paylib.activation.domain.PaylibState
import fr.lorveto.bellaren.paylib.activation.interactor.ActivationStateInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A ViewModel responsible for managing the state of the Paylib activation process in the UI.
 * It interacts with the domain layer to reflect the current activation status.
 */
class PaylibViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: ActivationStateInteractor,
) : ViewModel() {
    private val _uiState = MutableStateFlow<ActivationUiState>(ActivationUiState.Initial)
    val uiStateFlow: StateFlow<ActivationUiState> = _uiState

    /**
     * This function updates UI state based on domain state.
     */
    fun updateUiStateFromDomain() {
        // This when is used as a value with no else branch, so it must list every PaylibState, and
        // a new domain state needs a mapping here. Only PaylibNeedKeyPass passes data, its rewrite
        // flag, into the UI state.
        _uiState.value = when (val domainState = interactor.resolveActivationState()) {
            is PaylibState.PaylibEnrolled -> ActivationUiState.ActivationCompleted
            is PaylibState.PaylibNeedKeyPass -> ActivationUiState.KeyPassUiState(domainState.isKeyPassRewriteEnabled)
            PaylibState.Loading -> ActivationUiState.TermsRequired
            PaylibState.Done -> ActivationUiState.SpecificErrorUiState(PaylibStrings.doneErrorMessage)
            PaylibState.Empty -> ActivationUiState.SpecificErrorUiState(PaylibStrings.emptyErrorMessage)
            PaylibState.Cancelled -> ActivationUiState.SpecificErrorUiState(PaylibStrings.cancelledErrorMessage)
            PaylibState.Idle -> ActivationUiState.SpecificErrorUiState(PaylibStrings.idleErrorMessage)
            PaylibState.Unavailable -> ActivationUiState.DeviceNotSupported
            // Hidden and Failure both map to None, so the UI cannot tell them apart.
            PaylibState.Hidden -> ActivationUiState.None
            PaylibState.Failure -> ActivationUiState.None
        }
    }

    fun validateActivation() {
        viewModelScope.launch(dispatcher) {
            _uiState.value = ActivationUiState.ActivationValidated
        }
    }

    fun load() {
        // Set before the launch, so observers see Loading even before the dispatcher runs the
        // mapping.
        _uiState.value = ActivationUiState.Loading
        viewModelScope.launch(dispatcher) {
            updateUiStateFromDomain()
        }
    }

    fun reset() {
        _uiState.value = ActivationUiState.Initial
    }
}
