/*
 * Outcome of a transaction request: Success wraps the DemandeTransaction built from the response,
 * and Failure carries nothing.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.aggregation.entity.DemandeTransaction

sealed class DemandeTransactionResult {
    data class Success(val demandeTransaction: DemandeTransaction) : DemandeTransactionResult()
    object Failure : DemandeTransactionResult()
}
