/*
 * Immutable record of one month's carbon total with per-category amounts.
 */
package fr.lorveto.carbonfootprint.consumption.domain

import fr.lorveto.shared.entity.operation.Category

data class CarbonMonthlyConsumption(val date: MonthAndYear, val monthConsumption: Double, val categoriesList: List<Pair<Category, Double>>)
