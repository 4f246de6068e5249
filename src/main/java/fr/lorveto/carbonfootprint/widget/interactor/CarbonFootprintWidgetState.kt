/*
 * Outcome of the widget interactor: either Empty, or Success with the queried date window and
 * monthly totals. The list of totals is null when their sum falls below the minimum.
 */
package fr.lorveto.carbonfootprint.widget.interactor

import fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption
import org.threeten.bp.LocalDate

sealed class CarbonFootprintWidgetState {
    object Empty : CarbonFootprintWidgetState()
    data class Success(
        val carbonMonthlyConsumption: List<CarbonMonthlyConsumption>?,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val monthsToPresent: Long
    ) : CarbonFootprintWidgetState()
}
