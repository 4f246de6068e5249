/*
 * Declares how the three transaction screens (pending, history and detail) get their dependencies:
 * an implementer fills each activity's injected members when that activity calls its matching
 * method.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction

import net.norvemex.mescomptes.keypassrewrite.transaction.detail.KeypassRewriteTransactionDetailActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.history.KeypassRewriteHistoryTransactionsActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.pending.KeypassRewritePendingTransactionsActivity

interface TransactionActivityInjector {
    fun injectPendingTransactions(activity: KeypassRewritePendingTransactionsActivity)
    fun injectHistoryTransactions(activity: KeypassRewriteHistoryTransactionsActivity)
    fun injectTransactionDetail(activity: KeypassRewriteTransactionDetailActivity)
}
