/*
 * An AccountAggregationRepository whose aggregateAccounts returns Cancelled for every id list,
 * which it never reads.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.repository.ActionResult
import fr.lorveto.aggregation.repository.AccountAggregationRepository

class NoAccountsRepository : AccountAggregationRepository{
    override fun aggregateAccounts(accountIdList: List<String>): ActionResult {
        return ActionResult.Cancelled
    }

}
