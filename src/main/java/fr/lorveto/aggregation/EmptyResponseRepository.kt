/*
 * A BudgetInsightAccountsRepository that ignores its request and always reports success with an
 * empty account list, so callers see no accounts and no error.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.aggregation.repository.GetAccountsResult

class EmptyResponseRepository : BudgetInsightAccountsRepository{

    override fun getAccounts(request: BudgetInsightGetAccountsRequest): GetAccountsResult =
        GetAccountsResult.Success(emptyList())

}
