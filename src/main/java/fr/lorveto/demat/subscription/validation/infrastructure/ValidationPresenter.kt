/*
 * Turns interactor results into ValidationView calls. presentResult handles the outcome of loading
 * the specimen, and presentStatus handles the state after submission.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import fr.lorveto.demat.subscription.validation.interactor.ValidationOutcome
import fr.lorveto.demat.subscription.validation.interactor.ValidationViewState
import fr.lorveto.shared.error.ErrorPresenter

class ValidationPresenter(
        private val view: ValidationView,
        private val baseErrorPresenter: ErrorPresenter
) {

    fun presentResult(response: ValidationOutcome) {
        when (response) {
            is ValidationOutcome.Success -> {

                // On success, the FileReference is passed unchanged to the view.
                view.showSpecimen(
                        response.legalNoticeSouscription)
            }
            is ValidationOutcome.Failure -> {
                // Failures are converted by ErrorPresenter, so the view receives a display model
                // and never the raw throwable.
                val errorDisplayModel =
                        baseErrorPresenter.toDisplayModel(
                                response.throwable)
                view.showError(errorDisplayModel)
            }
        }
    }

    fun presentStatus(response: ValidationViewState) {
        // A completed state leads to showSuccess and a failure state leads to showFailure.
        when (response) {
            is ValidationViewState.StateCompleted -> {
                view.showSuccess()
            }
            is ValidationViewState.Failure -> {
                view.showFailure()
            }
        }
    }

}
