/*
 * Lists the synthesis screen states: initial, loading, filled with a display model, or empty when
 * no client information was found.
 */
package fr.lorveto.hubsaving.synthesis.presentation

sealed interface HubSavingSynthesisUiState {
    object InitialState : HubSavingSynthesisUiState

    object LoadingState : HubSavingSynthesisUiState

    data class HubSavingSynthesisFilledDataUiState(
        val displayModel: HubSavingSynthesisDisplayModel
    ) : HubSavingSynthesisUiState

    object EmptyState : HubSavingSynthesisUiState
}
