/*
 * Compose screen that draws a pending-transactions state handed in by its caller, unlike the
 * history screen, which collects its own. It shows nothing when idle, a spinner while loading and
 * the common error dialog on an error. Otherwise it lists the rows, using the history screen's
 * empty-state item when there are none. Each row tap and the automatic opening report through the
 * same onTransactionSelected callback.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.pending

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.keypass.rewrite.viewmodel.transaction.pending.PendingTransactionsState
import net.norvemex.mescomptes.keypassrewrite.components.KeypassHistoryTransactionItem
import net.norvemex.mescomptes.keypassrewrite.transaction.history.HistoryComposables

/**
 * The pending transactions: one row per transaction, opened with onTransactionSelected(id, false).
 * A single pending transaction is opened at once, with finishAfter = true, so Back does not come
 * back to a list of one.
 */
@Composable
fun KeypassRewritePendingTransactionsScreen(
    state: PendingTransactionsState,
    onTransactionSelected: (transactionId: String, finishAfter: Boolean) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (state) {
            PendingTransactionsState.Idle -> Unit
            PendingTransactionsState.Loading -> CircularProgressIndicator()
            is PendingTransactionsState.ErrorWithMessage -> MCCommonGeneralErrorDialog(message = state.message)
            is PendingTransactionsState.TransactionsRetrieved -> {
                val transactions = state.transactions
                // The check is for exactly one transaction: with zero, or with two or more, no
                // effect is launched and the user picks from the list.
                if (transactions.size == 1) {
                    // Keyed on the single transaction's id, the effect runs once when this state
                    // first composes and again only if the id changes, so recompositions do not
                    // reopen it. The list below is still drawn behind it.
                    LaunchedEffect(transactions.first().transactionId) {
                        onTransactionSelected(transactions.first().transactionId, true)
                    }
                }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    if (transactions.isEmpty()) {
                        item(content = HistoryComposables.itemLambda)
                    }
                    items(transactions) { transaction ->
                        KeypassHistoryTransactionItem(transaction = transaction) {
                            onTransactionSelected(transaction.transactionId, false)
                        }
                    }
                }
            }
        }
    }
}
