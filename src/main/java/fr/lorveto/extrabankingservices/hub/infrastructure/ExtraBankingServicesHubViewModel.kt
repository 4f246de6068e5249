/*
 * Holds the hub screen state, which starts as Loading. fetchEnabledFeatures replaces it with the
 * interactor's entry list, running on the injected dispatcher. Observers only see the read-only
 * state flow.
 */
package fr.lorveto.extrabankingservices.hub.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.extrabankingservices.hub.interactor.HubEntriesInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ExtraBankingServicesHubViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: HubEntriesInteractor
) :
    ViewModel() {

    private val mutableState: MutableStateFlow<HubState> =
        MutableStateFlow(HubState.Loading)

    val state: StateFlow<HubState> = mutableState

    /**
     * Returns the Job so callers can wait for or cancel the load. The coroutine belongs to
     * viewModelScope and stops when the ViewModel is cleared. Each call starts a new fetch.
     */
    fun fetchEnabledFeatures(): Job = viewModelScope.launch(context = dispatcher) {
        mutableState.value = HubState.ExtraBankingServicesHubEnabledFeatures(interactor.getEntries())
    }
}
