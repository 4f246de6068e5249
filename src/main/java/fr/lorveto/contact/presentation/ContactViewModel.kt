/*
 * Turns contact-type detection into screen state. The state starts as LoadingState, and detection
 * runs once, on the injected dispatcher, when the view model is created. The result is then
 * published either as title and text string resources for a known type, or as NoServiceState for
 * UNKNOWN.
 */
package fr.lorveto.contact.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.contact.R
import fr.lorveto.contact.domain.ContactType
import fr.lorveto.contact.domain.ContactTypeDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ContactViewModel(private val dispatcher: CoroutineDispatcher, private val interactor: ContactTypeDetector) : ViewModel() {

    private val state = MutableStateFlow<RetailServiceUiState>(RetailServiceUiState.LoadingState)

    /**
     * This is a read-only view of state; only refreshState writes to it.
     */
    val uiState: StateFlow<RetailServiceUiState> = state

    init {
        // resolveContactType is a plain blocking call, so this dispatcher decides which thread
        // waits on the repositories.
        viewModelScope.launch(dispatcher) {
            refreshState()
        }
    }

    private fun refreshState() {
        val type = interactor.resolveContactType()
        // The when is exhaustive over ContactType, so adding an enum value forces a new branch
        // here.
        state.value = when (type) {
            ContactType.AFFINITY -> RetailServiceUiState.RetailServiceUiSate(
                RetailServiceDisplayModel(
                    R.string.retailing_nora_smartphone_text_title,
                    R.string.retailing_nora_smartphone_text,
                    type
                )
            )
            ContactType.PROXIMITY -> RetailServiceUiState.RetailServiceUiSate(
                RetailServiceDisplayModel(
                    R.string.retailing_nora_balf_text_title,
                    R.string.retailing_nora_balf_text,
                    type
                )
            )
            ContactType.UNKNOWN -> RetailServiceUiState.NoServiceState
        }
    }
}
