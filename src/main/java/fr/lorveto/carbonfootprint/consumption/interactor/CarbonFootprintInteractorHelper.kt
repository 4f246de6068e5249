/*
 * Turns carbon-footprint operations into monthly totals, each split into per-category sums;
 * groupByMonth drives the work and calls groupByCategory and totalOf on each month's operations.
 */
package fr.lorveto.carbonfootprint.consumption.interactor

import fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption
import fr.lorveto.carbonfootprint.consumption.domain.MonthAndYear
import fr.lorveto.rop.entity.CarbonFootprintOperation
import fr.lorveto.shared.entity.operation.Category
import org.threeten.bp.LocalDate

class CarbonFootprintInteractorHelper {

    /**
     * Operations with a zero footprint or dated before startDate are dropped, but nothing limits
     * the end date here; the month total and category sums both use absolute values.
     */
    internal fun groupByMonth(operations: List<CarbonFootprintOperation>, startDate: LocalDate): List<CarbonMonthlyConsumption> =
        operations
            .asSequence()
            .filterNot { it.carbonFootprint == 0.0 }
            .filterNot { it.date.isBefore(startDate) }
            .groupBy { MonthAndYear(it.date.month, it.date.year) }
            .map { map ->
                CarbonMonthlyConsumption(
                    date = map.key,
                    monthConsumption = map.value.totalOf(),
                    categoriesList = groupByCategory(map.value)
                )
            }
            .sortedBy { it.date.monthIndex }
            .toList()

    /**
     * Sums absolute footprints per category and orders categories from largest sum to smallest;
     * e.g. -2.0 and 3.0 in one category give 5.0.
     */
    internal fun groupByCategory(operationList: List<CarbonFootprintOperation>): List<Pair<Category, Double>> =
        operationList
            .groupBy { it.category }
            .mapValues { map -> map.value.sumByDouble { kotlin.math.abs(it.carbonFootprint) } }
            .toList()
            .sortedByDescending { it.second }

    internal fun List<CarbonFootprintOperation>.totalOf(): Double = this.sumByDouble { kotlin.math.abs(it.carbonFootprint) }

}
