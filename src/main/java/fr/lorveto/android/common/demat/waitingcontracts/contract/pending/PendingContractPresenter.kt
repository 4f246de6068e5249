/*
 * Relays ContractSignPendingView callbacks to PendingContractView. The user name passes through
 * unchanged, while showSuccess, showError and showRetry call the view's showError, showEmptyState
 * and showLoading respectively.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract.pending

import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingView

class PendingContractPresenter(
        private val view: PendingContractView
) : ContractSignPendingView {

    override fun showUser(username: String) = view.showUser(username)

    override fun showSuccess() = view.showError()

    override fun showError() = view.showEmptyState()

    override fun showRetry() = view.showLoading()

}
