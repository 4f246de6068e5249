/*
 * Publishes whether the assistance entry should be shown. loadAssistanceEntryVisibility asks the
 * checker on the injected dispatcher and then sets visible to EntryVisible, or to null when the
 * entry is hidden.
 */
package fr.lorveto.assistance.entryvisibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssistanceEntryVisibilityViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: EntryVisibilityChecker
) : ViewModel() {

    private val mutableVisible = MutableStateFlow<EntryVisible?>(null)

    val visible: StateFlow<EntryVisible?>
        get() = mutableVisible

    fun loadAssistanceEntryVisibility() {
        viewModelScope.launch(dispatcher) {
            // Null is both the starting value and the hidden value, so a false check leaves or
            // resets the flow to hidden.
            mutableVisible.value = if (interactor.isEntryVisible()) EntryVisible else null
        }
    }
}
