package fr.lorveto.payment.check.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Check feature. This ViewModel is responsible for getting the enabled entry
 * types for the check feature and providing it to the UI.
 *
 * @property dispatcher The coroutine dispatcher to use for the operations.
 * @property interactor The CheckEntryTypeProvider used to get the enabled entry types.
 * @property entryDisplayModelBuilder The CheckEntryDisplayModelBuilder used to build the display model.
 */
class CheckViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: CheckEntryTypeProvider,
    private val entryDisplayModelBuilder: CheckEntryDisplayModelBuilder
) : ViewModel() {

    /**
     * Starts as Idle so observers see a defined value before loadEnabledEntries runs.
     */
    private val state = MutableStateFlow<CheckEnabledEntryUiState>(CheckEnabledEntryUiState.Idle)
    val uiState: StateFlow<CheckEnabledEntryUiState> = state

    /**
     * Loads the enabled entries for the check feature.
     */
    fun loadEnabledEntries() {
        // The dispatcher is injected so tests can run the work on a controlled dispatcher; the job
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            // Each call replaces the whole state; calling twice launches two jobs and the later
            // finishing one wins.
            state.value = CheckEnabledEntryUiState.CheckEnabledEntryUIState(
                interactor.getEnabledEntryTypes().map(entryDisplayModelBuilder::buildDisplayModel)
            )
        }
    }
}
