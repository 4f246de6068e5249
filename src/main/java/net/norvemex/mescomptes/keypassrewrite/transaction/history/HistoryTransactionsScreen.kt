/*
 * Compose screen that renders a TransactionHistoryViewModel's state, collecting the view model's
 * state flow so each new state recomposes the box. Idle draws nothing, Loading a centred spinner,
 * and an error the common error dialog with its message. A retrieved list becomes a full-size lazy
 * column of history rows.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.keypass.rewrite.viewmodel.transaction.history.TransactionHistoryViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.history.TransactionsState
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionDisplayModel
import net.norvemex.mescomptes.keypassrewrite.components.KeypassHistoryTransactionItem

/**
 * The finished transactions, one row each (an empty list shows HistoryComposables' message); a tap
 * hands the row's transaction to onTransactionClick.
 */
@Composable
fun HistoryTransactionsScreen(
    viewModel: TransactionHistoryViewModel,
    onTransactionClick: (TransactionDisplayModel) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Binding the delegated state to a local lets the branches smart-cast to reach message and
        // transactions, which Kotlin does not allow on a delegated property.
        when (val current = state) {
            TransactionsState.Idle -> Unit
            TransactionsState.Loading -> CircularProgressIndicator()
            is TransactionsState.ErrorWithMessage -> MCCommonGeneralErrorDialog(message = current.message)
            is TransactionsState.TransactionsRetrieved -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The empty-state item comes before the items call, which then adds no rows for an
                // empty list, so the column holds only that message.
                if (current.transactions.isEmpty()) {
                    item(content = HistoryComposables.itemLambda)
                }
                items(current.transactions) { transaction ->
                    KeypassHistoryTransactionItem(transaction = transaction) { onTransactionClick(transaction) }
                }
            }
        }
    }
}
