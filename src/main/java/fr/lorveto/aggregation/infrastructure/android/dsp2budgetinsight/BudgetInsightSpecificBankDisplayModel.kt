/*
 * Pairs a bank identifier with the label displayed for it.
 */
package fr.lorveto.aggregation.infrastructure.android.dsp2budgetinsight

data class BudgetInsightSpecificBankDisplayModel(
        val id: String,
        val label: String
)
