/*
 * Display operations that PendingContractPresenter calls for the pending-contract screen.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract.pending

interface PendingContractView {
    fun showUser(userInfo:String)
    fun showLoading()
    fun showError()
    fun showEmptyState()
}
