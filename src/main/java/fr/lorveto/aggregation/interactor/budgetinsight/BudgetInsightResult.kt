/*
 * Outcome of resolving token data: success carrying the data, no logged-in user, or a network
 * failure.
 */
package fr.lorveto.aggregation.interactor.budgetinsight

sealed class BudgetInsightResult {
    data class Success(val biData: BIData) : BudgetInsightResult()
    object NoSession : BudgetInsightResult()
    object Failure : BudgetInsightResult()
}
