/*
 * Callbacks the pending-signature interactor uses to show each outcome and the user's name.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts.pending

interface ContractSignPendingView {
    fun showRetry()
    fun showError()
    fun showSuccess()
    fun showUser(user: String)
}
