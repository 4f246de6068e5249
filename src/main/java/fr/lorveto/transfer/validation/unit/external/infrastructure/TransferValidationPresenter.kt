/*
 * Forwards interactor outcomes to the external validation view one to one. Errors are the only
 * outcome transformed first: the error handler turns a NetworkException into an ErrorDisplayModel
 * before the view shows it.
 */
package fr.lorveto.transfer.validation.unit.external.infrastructure

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.TransferErrorHandler

class TransferValidationPresenter(
    private val validationView: TransferValidationView,
    private val baseErrorPresenter: TransferErrorHandler
) {
    fun showLoader() {
        validationView.showProgress()
    }

    fun showSuccess() {
        validationView.showSuccess()
    }

    fun showInstantTransfer() {
        validationView.showInstantTransfer()
    }

    fun showConfirmation() {
        validationView.showConfirmation()
    }

    fun showError(exception: NetworkException) {
        val errorDisplayModel = baseErrorPresenter.toDisplayModel(exception)

        validationView.showError(errorDisplayModel)
    }
}
