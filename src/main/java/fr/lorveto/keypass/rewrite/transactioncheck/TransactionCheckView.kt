/*
 * Screen contract that the rewrite presenter drives: show a transaction, or show the fallback.
 */
package fr.lorveto.keypass.rewrite.transactioncheck

import android.os.Bundle

interface TransactionCheckView{
    fun displayTransaction(transaction: Bundle)
    fun displayFallback()
}
