/*
 * Turns each outcome of the strong authentication poll into one call on the view; only business
 * errors are first converted into a display model by the shared error presenter.
 */
package fr.lorveto.transfer.shared.strongauthentication.infrastructure

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity

class StrongAuthenticationPresenter(
    private val view: StrongAuthenticationView,
    private val baseErrorPresenter: ErrorPresenter
) {
    fun onError(exception: BusinessRuleException) {
        view.displayError(baseErrorPresenter.toDisplayModel(exception))
    }

    /**
     * Reached when the server reports status 2, which the user sees as a cancellation.
     */
    fun onPending() {
        view.displayStrongAuthenticationCanceled()
    }

    fun onResponseReceived(entity: TransferStrongAuthenticationResponseEntity) {
        view.displayStrongAuthenticationDone(entity)
    }

    fun onFailure() {
        view.displayGeneralError()
    }

    fun onTimeout() {
        view.displayStrongAuthenticationTimeout()
    }
}
