/*
 * An AccountBatchRepository whose fetchAccountBatch returns Pending for any id list, including an
 * empty one, without reading it.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.repository.AccountBatchRepository
import fr.lorveto.aggregation.repository.AccountBatchResult

class NoAccountIdsRepository : AccountBatchRepository{

    override fun fetchAccountBatch(accountIdList: List<String>): AccountBatchResult {
        return AccountBatchResult.Pending
    }

}
