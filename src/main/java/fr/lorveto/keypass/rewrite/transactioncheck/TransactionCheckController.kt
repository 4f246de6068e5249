/*
 * Entry point that hands a transaction check straight to the interactor.
 */
package fr.lorveto.keypass.rewrite.transactioncheck

class TransactionCheckController(private val interactor: TransactionCheckInteractor) {
    fun check() {
        interactor.performCheck()
    }
}
