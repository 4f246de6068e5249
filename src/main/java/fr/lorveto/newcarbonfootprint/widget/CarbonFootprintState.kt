/*
 * Sealed set of widget UI states: hidden, loading, two date-labelled states, or a list of month
 * display models to render.
 */
package fr.lorveto.newcarbonfootprint.widget

import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetMonthDisplayModel

sealed interface CarbonFootprintState {
    object Hidden : CarbonFootprintState

    object Loading : CarbonFootprintState

    data class VisibleSoon(val date: String) : CarbonFootprintState

    data class NoData(val date: String) : CarbonFootprintState

    data class ActivatedWithData(val monthList: List<CarbonFootprintWidgetMonthDisplayModel>): CarbonFootprintState
}
