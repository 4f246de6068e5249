/*
 * Holds one category's carbon figure for display: its name, raw CO2 amount, amount text with unit,
 * and operation.
 */
package fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation

data class CarbonCategoryDisplayModel(
    val categoryName: String,
    val cO2Consumption: Double,
    val consumptionWithUnitName: String,
    val category: AccountOperation
)
