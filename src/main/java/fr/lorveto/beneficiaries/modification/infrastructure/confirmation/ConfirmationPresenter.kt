/*
 * Drives ConfirmationView for the confirmation step and keeps no state of its own. Each
 * NetworkException is turned into an ErrorDisplayModel by ErrorPresenter, then shown either inline
 * through showError or as a dialog through showErrorDialog4.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.confirmation

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.NetworkException

class ConfirmationPresenter(private val view: ConfirmationView,
                            private val errorPresenter: ErrorPresenter) {

    fun showLoader() {
        view.showProgress()
    }

    /**
     * Success here only hides the progress indicator.
     */
    fun showSuccess() {
        view.hideProgress()
    }

    fun hideLoader() {
        view.showForm()
    }

    fun showTransactionId(transactionId: String) {
        view.showTransaction(transactionId)
    }

    fun showNetworkError(exception: NetworkException) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    fun showErrorMessage(exception: NetworkException) {
        view.showErrorDialog4(errorPresenter.toDisplayModel(exception))
    }

    fun showRetry() {
        view.showDone()
    }
}
