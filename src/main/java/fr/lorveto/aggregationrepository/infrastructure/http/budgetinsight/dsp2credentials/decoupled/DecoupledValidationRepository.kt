/*
 * Validates a decoupled connection for the given request and returns a DecoupledResult.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

interface DecoupledValidationRepository {
    fun validateDecoupled(request: DecoupledValidationRequest) : DecoupledResult
}
