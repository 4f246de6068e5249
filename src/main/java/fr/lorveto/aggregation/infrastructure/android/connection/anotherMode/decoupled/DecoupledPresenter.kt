/*
 * Maps decoupled-mode results to DecoupledView calls and keeps no state of its own. handleResponse
 * covers the two DecoupledCancelResult outcomes and handleStatusResponse the three
 * DecoupledValidationResult outcomes, each outcome triggering exactly one view method.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled

import fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled.DecoupledCancelResult
import fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled.DecoupledValidationResult
import fr.lorveto.shared.exhaustive

class DecoupledPresenter(private val view: DecoupledView) {
    fun handleResponse(response: DecoupledCancelResult) {
        when (response) {
            is DecoupledCancelResult.Cancelled -> view.showSuccessMessage()
            is DecoupledCancelResult.CancelFailed -> view.showConnectionFailed()
        }.exhaustive
    }

    fun handleStatusResponse(response: DecoupledValidationResult) {
        // Only Success carries data, its connection id; Failure reuses showConnectionFailed, the
        // same call CancelFailed makes above.
        when (response) {
            is DecoupledValidationResult.Success -> view.showErrorMessage(response.idConnection);
            is DecoupledValidationResult.Cancelled -> view.showLoading()
            is DecoupledValidationResult.Failure -> view.showConnectionFailed()
        }.exhaustive
    }
}
