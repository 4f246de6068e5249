/*
 * Step three either shows a summary display model or has nothing to show.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

sealed interface Step3UiState {
    data class ReadyStep3UiState(val displayModel: SummaryDisplayModel) : Step3UiState

    object EmptyStep3UiState : Step3UiState
}
