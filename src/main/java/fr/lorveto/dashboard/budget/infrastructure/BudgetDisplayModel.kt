/*
 * Screen-level budget content: formatted month, account label and the rows to show.
 */
package fr.lorveto.dashboard.budget.infrastructure

data class BudgetDisplayModel(
    val month: String,
    val account: String,
    val details: List<BudgetDetailDisplayModel>,
)
