/*
 * Drives the loading, form and error states of an ExternalTransferView. Each method forwards to
 * one view call, and an error is first converted to a display model by TransferErrorHandler.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

import fr.lorveto.transfer.TransferErrorHandler

class ExternalTransferErrorPresenter(
    val view : ExternalTransferView,
    private val errorPresenter: TransferErrorHandler
) {

    fun startLoading() {
        view.showLoading()
    }

    fun showError(exception: Throwable) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    fun showForm() {
        view.showForm()
    }

    fun stopLoading() {
        view.hideLoading()
    }
}
