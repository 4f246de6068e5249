/*
 * States of the transaction history screen; TransactionsRetrieved holds already converted display
 * models, and an empty list is still a retrieved state.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.history

import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionDisplayModel

sealed interface TransactionsState {
    data class TransactionsRetrieved(val transactions: List<TransactionDisplayModel>) : TransactionsState
    object Idle : TransactionsState
    object Loading : TransactionsState
    data class ErrorWithMessage(val message: String) : TransactionsState
}
