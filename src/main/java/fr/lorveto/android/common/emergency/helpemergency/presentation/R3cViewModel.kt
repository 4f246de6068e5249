/*
 * Loads the end-contract URI on the injected dispatcher and exposes it as UiState. state starts at
 * LoadingState and moves to ReadyUiState or UnavailableState once getUri finishes, while event
 * starts at NoEvent.
 */
package fr.lorveto.android.common.emergency.helpemergency.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.android.common.emergency.helpemergency.interactor.HelpEmergencyUriInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class R3cViewModel(
    private val interactor: HelpEmergencyUriInteractor,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    // State in
    private val mutableState = MutableStateFlow<UiState>(UiState.LoadingState)

    val state: StateFlow<UiState> = mutableState

    // Events
    private val mutableEvent = MutableStateFlow<Any>(NoEvent)

    val event: StateFlow<Any> = mutableEvent

    fun getUri() {
        // The elvis branch runs only when interactor.getUri returns null, because the first let
        // yields Unit after assigning.
        viewModelScope.launch(dispatcher) {
            interactor.getUri()
                ?.let { mutableState.value = UiState.ReadyUiState(it) }
                ?: let { mutableState.value = UiState.UnavailableState }
        }
    }
}
