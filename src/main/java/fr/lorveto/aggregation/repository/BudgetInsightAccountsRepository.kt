/*
 * Contract turning a BudgetInsightGetAccountsRequest into Success, Loading or Failure.
 */
package fr.lorveto.aggregation.repository

interface BudgetInsightAccountsRepository {
    fun getAccounts(request: BudgetInsightGetAccountsRequest): GetAccountsResult
}
