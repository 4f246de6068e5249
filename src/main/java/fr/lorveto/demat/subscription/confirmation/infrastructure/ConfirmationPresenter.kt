/*
 * Turns a ConfirmationResult into calls on the view. A success shows the success state. A failure
 * first has its network exception mapped to a display model by the shared error presenter, then
 * shows that model as an error.
 */
package fr.lorveto.demat.subscription.confirmation.infrastructure

import fr.lorveto.demat.subscription.confirmation.interactor.ConfirmationResult
import fr.lorveto.shared.error.ErrorPresenter

class ConfirmationPresenter(
        val view: ConfirmationView,
        val baseErrorPresenter: ErrorPresenter){

    fun present(response: ConfirmationResult) {
        if (response is ConfirmationResult.Success) {
            view.showSuccess()
        } else if(response is ConfirmationResult.Failure) {
            view.showError(baseErrorPresenter.toDisplayModel(response.exception))
        }
    }

}
