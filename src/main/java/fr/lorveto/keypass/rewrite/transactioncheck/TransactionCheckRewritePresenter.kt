/*
 * Passes rewrite-flow results straight to the view: either a transaction Bundle or the fallback
 * screen.
 */
package fr.lorveto.keypass.rewrite.transactioncheck

import android.os.Bundle

class TransactionCheckRewritePresenter(private val view: TransactionCheckView){

    fun showTransaction(transaction: Bundle){
        view.displayTransaction(transaction)
    }

    fun showFallback(){
        view.displayFallback()
    }
}
