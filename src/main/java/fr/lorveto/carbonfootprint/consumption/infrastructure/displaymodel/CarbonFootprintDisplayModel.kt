/*
 * Carries one month's carbon footprint for display: the month, its full and short names, the total
 * as number and unit texts, and per-category rows.
 */
package fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel

import fr.lorveto.carbonfootprint.consumption.domain.MonthAndYear

data class CarbonFootprintDisplayModel(
    val date: MonthAndYear,
    val fullMonthName: String,
    val shortMonthName: String,
    val monthConsumption: Double,
    val monthConsumptionWithFullUnitName: String,
    val monthConsumptionWithShortUnitName: String,
    val categoriesList: List<CarbonCategoryDisplayModel>
)
