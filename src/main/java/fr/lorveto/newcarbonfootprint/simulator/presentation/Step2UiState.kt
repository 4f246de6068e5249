/*
 * Step two screen state: loading, empty, or filled with the RIB list model.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

sealed interface Step2UiState {
    object Loading : Step2UiState
    object Empty : Step2UiState
    data class FilledCarbonContributionSimulatorStep2UiState(
        val displayModel: CarbonContributionSimulatorStep2DisplayModel,
    ) : Step2UiState
}
