/*
 * Lists everything the carbon footprint widget can show: Loading at first, a state carrying month
 * rows, or one of three data-less outcomes for inactivity, missing data or missing consent.
 */
package fr.lorveto.carbonfootprint.widget.infrastructure

sealed interface CarbonFootprintWidgetUiState {

    object Loading : CarbonFootprintWidgetUiState

    data class ActivatedWithDataCarbonFootprintWidgetUiState(
        val carbonFootprintMonthList: CarbonFootprintWidgetDisplayModel
    ) : CarbonFootprintWidgetUiState

    object Inactive : CarbonFootprintWidgetUiState
    object NoData : CarbonFootprintWidgetUiState
    object NoConsent : CarbonFootprintWidgetUiState
}
