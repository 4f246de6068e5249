/*
 * Contract for requesting a transaction and reporting it as a DemandeTransactionResult.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

interface DemandeTransactionRepository {
    fun requestTransaction(request: DemandeTransactionRequest): DemandeTransactionResult
}
