package fr.lorveto.dashboard.accountoverview.infrastructure

import androidx.compose.ui.graphics.Color

/**
 * One row of a breakdown: the family label, its amount as text, a chart color and its share of the
 * section total as a fraction.
 */
data class AccountDetails(
    val label: String,
    val amount: String,
    val color: Color,
    val ratio: Float,
)
