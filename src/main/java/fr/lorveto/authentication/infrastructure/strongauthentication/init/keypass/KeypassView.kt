/*
 * Display contract KeypassMessagePresenter drives for results, messages and transaction
 * confirmation.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass

interface KeypassView {
    fun showSuccess()
    fun showFailure()
    fun showMessage(message: String)
    fun confirmTransaction(transactionId: String)
}
