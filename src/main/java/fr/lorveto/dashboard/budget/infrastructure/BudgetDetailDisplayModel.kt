/*
 * Display strings, fill ratio and color for one budget row, such as expenses or incomes.
 */
package fr.lorveto.dashboard.budget.infrastructure

import androidx.compose.ui.graphics.Color

data class BudgetDetailDisplayModel(
    val title: String,
    val currentValue: String,
    val lastValue: String,
    val moreDetail: String,
    val ratio: Float,
    val color: Color,
)
