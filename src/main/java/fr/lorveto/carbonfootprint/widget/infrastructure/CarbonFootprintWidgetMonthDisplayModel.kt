/*
 * One month's row for the widget: its date, ready-made text labels, the raw consumption value, and
 * that value as text with a short unit name.
 */
package fr.lorveto.carbonfootprint.widget.infrastructure

import fr.lorveto.carbonfootprint.consumption.domain.MonthAndYear

data class CarbonFootprintWidgetMonthDisplayModel(
    val date: MonthAndYear,
    val fullMonthAndYear: String,
    val shortMonthName: String,
    val monthConsumption: Double,
    val monthConsumptionWithShortUnitName: String
)
