/*
 * Contract for validating an SCA and getting the resulting ScaTokenResult.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

interface ScaValidationRepository {

    /**
     * Validation SCA
     */
    fun validateSca(request: ScaValidationRequest): ScaTokenResult
}
