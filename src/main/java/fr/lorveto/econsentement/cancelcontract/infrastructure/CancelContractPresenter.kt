/*
 * Turns interactor outcomes into view calls, and every method except showError passes straight
 * through to the view.
 */
package fr.lorveto.econsentement.cancelcontract.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException

class CancelContractPresenter(
        private val errorPresenter: ErrorProvider,
        private val view: CancelContractView
) {
    fun showConfirmation() {
        view.showConfirmation()
    }

    fun showSuccess() {
        view.showSuccess()
    }

    fun showRedirect() {
        view.showRedirect()
    }

    fun showAbandoned() {
        view.showAbandoned()
    }

    /**
     * The ErrorProvider converts the network exception into an ErrorDisplayModel before it reaches
     * the view, so the view never handles raw exceptions.
     */
    fun showError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toError(exception))
    }

    fun hideProgress() {
        view.hideProgress()
    }
}
