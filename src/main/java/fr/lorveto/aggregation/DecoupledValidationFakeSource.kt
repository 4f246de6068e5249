/*
 * DecoupledValidationRepository that ignores the request and always returns a success with
 * connection id 1 and an empty account list.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledResult
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRequest

class DecoupledValidationFakeSource: DecoupledValidationRepository {
    override fun validateDecoupled(request: DecoupledValidationRequest): DecoupledResult {
        // Callers therefore receive no aggregated accounts, whatever the request holds.
        return DecoupledResult.Success(
            idConnection = 1,
            aggregationAccounts = listOf(),
        )
    }

}
