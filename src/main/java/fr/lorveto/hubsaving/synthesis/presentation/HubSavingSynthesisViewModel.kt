/*
 * Loads the client information on the given dispatcher and publishes the screen state through a
 * StateFlow that starts at InitialState. Each loadSynthesis call moves the state to loading, then
 * either to filled with the mapped display model or to empty when the provider returns null.
 */
package fr.lorveto.hubsaving.synthesis.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.hubsaving.synthesis.domain.ClientInformationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HubSavingSynthesisViewModel(
    private val interactor: ClientInformationProvider,
    private val transformer: HubSavingSynthesisMapper,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    private val mutableState =
        MutableStateFlow<HubSavingSynthesisUiState>(HubSavingSynthesisUiState.InitialState)
    val state = mutableState

    /**
     * LoadingState is set before the coroutine starts, so observers see loading at once.
     */
    fun loadSynthesis() {
        mutableState.value = HubSavingSynthesisUiState.LoadingState
        viewModelScope.launch(dispatcher) {
            mutableState.value = interactor.getClientInformation()?.let { clientInfo ->
                HubSavingSynthesisUiState.HubSavingSynthesisFilledDataUiState(
                    transformer.mapToDisplayModel(clientInfo)
                )
            } ?: run {
                HubSavingSynthesisUiState.EmptyState
            }
        }
    }
}
