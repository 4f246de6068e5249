package fr.lorveto.shared.keypass.transactioncheck.infrastructure

import android.os.Bundle

/**
 * Receives the current transaction and the requests for a transaction check.
 */
interface TransactionCheckView {
    /**
     * Called with the bundle given to forwardTransaction.
     */
    fun onTransactionReceived(transaction: Bundle)
    /**
     * Called once per requestCheck.
     */
    fun onCheckRequested()
}
