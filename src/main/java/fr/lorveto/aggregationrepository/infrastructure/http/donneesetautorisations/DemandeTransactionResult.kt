package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.aggregation.entity.TransactionRequest

/**
 * Success carries the created request; Failure carries nothing.
 */
sealed class DemandeTransactionResult {
    data class Success(val demandeTransaction: TransactionRequest) : DemandeTransactionResult()
    object Failure : DemandeTransactionResult()
}
