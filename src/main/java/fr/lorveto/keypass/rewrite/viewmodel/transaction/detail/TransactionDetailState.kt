/*
 * Closed set of states the transaction detail screen renders, from Idle through Loading to the
 * built context or an error message.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.detail

sealed interface TransactionDetailState {
    data class TransactionDetailRetrieved(val transactionContext: String) : TransactionDetailState
    object Idle : TransactionDetailState
    object Loading : TransactionDetailState
    data class ErrorWithMessage(val message: String) : TransactionDetailState
}
