/*
 * Step one screen state: loading, empty, or filled with its display model.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

sealed interface Step1UiState {
    object Loading : Step1UiState

    object Empty : Step1UiState

    data class FilledCarbonContributionSimulatorStep1UiState(
        val displayModel: CarbonContributionSimulatorStep1DisplayModel,
    ) : Step1UiState
}
