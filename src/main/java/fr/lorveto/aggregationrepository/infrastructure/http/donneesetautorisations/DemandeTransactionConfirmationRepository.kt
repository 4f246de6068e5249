/*
 * Contract for confirming a transaction request and reporting the outcome as a
 * DemandeTransactionConfirmationResult.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

interface DemandeTransactionConfirmationRepository {
    fun confirm(request: DemandeTransactionConfirmationRequest): DemandeTransactionConfirmationResult
}
