/*
 * Exposes whether the extra banking entry is hidden, shown or highlighted, as a StateFlow. The
 * flow starts at Loading and is set from the interactor's entries on each call to
 * shouldShowExtraBankingEntry.
 */
package fr.lorveto.extrabankingservices.parameters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.extrabankingservices.hub.domain.HubFeature
import fr.lorveto.extrabankingservices.hub.interactor.HubEntriesInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ExtraBankingServicesParametersViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: HubEntriesInteractor
) : ViewModel() {

    private val mutableState: MutableStateFlow<ExtraBankingEntryState> =
        MutableStateFlow(ExtraBankingEntryState.Loading)

    val state: StateFlow<ExtraBankingEntryState> = mutableState

    /**
     * Runs on the injected dispatcher and returns the Job so callers can wait for it or cancel it.
     * Each call overwrites the previous state.
     */
    fun shouldShowExtraBankingEntry(): Job = viewModelScope.launch(dispatcher) {
        val entries = interactor.getEntries()
        // Only the first CashbackFeature counts; if none is present, action is not required.
        val actionRequired = entries
            .filterIsInstance<HubFeature.CashbackFeature>()
            .firstOrNull()
            ?.isActionRequired
            ?: false

        // Emptiness is checked first, so an empty list is Hidden, and a list holding only
        // Unavailable becomes Visible.
        mutableState.value = when {
            entries.isEmpty() -> ExtraBankingEntryState.Hidden
            actionRequired    -> ExtraBankingEntryState.Highlighted
            else              -> ExtraBankingEntryState.Visible
        }
    }
}
