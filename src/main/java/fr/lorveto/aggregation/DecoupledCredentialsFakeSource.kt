/*
 * DecoupledRepository whose removeDecoupled reports Accepted for every connection id, with no
 * network call.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DeleteConnectionResult

class DecoupledCredentialsFakeSource: DecoupledRepository {
    override fun removeDecoupled(idConnection: Int): DeleteConnectionResult {
        return DeleteConnectionResult.Accepted
    }

}
