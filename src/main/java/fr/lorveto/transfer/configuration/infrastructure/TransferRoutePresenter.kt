/*
 * Stateless presenter that forwards each call straight to TransferRouteView. Before an error is
 * shown, TransferErrorHandler turns the throwable into an ErrorDisplayModel, for both general and
 * confirmation errors. Because the presenter keeps no state, the caller decides the order of
 * loading, content and result calls.
 */
package fr.lorveto.transfer.configuration.infrastructure

import fr.lorveto.transfer.TransferErrorHandler

class TransferRoutePresenter(
    @JvmField val view: TransferRouteView,
    @JvmField val errorPresenter: TransferErrorHandler
) {
    fun startLoading() {
        view.showProgress()
    }

    fun stopLoading() {
        view.hideProgress()
    }

    fun displaySummary() {
        view.showSummary()
    }

    fun displayError(exception: Throwable) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    fun displayConfirmation() {
        view.showConfirmation()
    }

    fun displayConfirmationError(exception: Throwable) {
        view.showConfirmationError(errorPresenter.toDisplayModel(exception))
    }

    fun goBack() {
        view.navigateBack()
    }

    fun showContent() {
        view.showContent()
    }

    /**
     * The form's fields are emptied (a new beneficiary was chosen).
     */
    fun showEmptyState() {
        view.clearFields()
    }
}
