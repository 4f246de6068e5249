/*
 * Relays each call unchanged to its TransactionCheckView and keeps no state of its own.
 */
package fr.lorveto.shared.keypass.transactioncheck.infrastructure

import android.os.Bundle

class TransactionCheckController(private val view: TransactionCheckView) {

    fun forwardTransaction(transaction: Bundle) {
        view.onTransactionReceived(transaction)
    }

    fun requestCheck() {
        view.onCheckRequested()
    }
}
