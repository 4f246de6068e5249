/*
 * Names the four states of the pending-transactions screen; TransactionsRetrieved carries the
 * display models and the manager's config value, and ErrorWithMessage carries ready-made text.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.pending

import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionDisplayModel

sealed interface PendingTransactionsState {
    object Loading : PendingTransactionsState

    object Idle : PendingTransactionsState

    data class TransactionsRetrieved(
        val transactions: List<TransactionDisplayModel>,
        val name: String
    ) : PendingTransactionsState

    data class ErrorWithMessage(val message: String) : PendingTransactionsState
}
