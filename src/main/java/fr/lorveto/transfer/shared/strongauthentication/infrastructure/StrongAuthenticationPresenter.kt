package fr.lorveto.transfer.shared.strongauthentication.infrastructure

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity

/**
 * Turns interactor outcomes into view calls; only business errors are mapped into a display model
 * first.
 */
class StrongAuthenticationPresenter(
    private val view: StrongAuthenticationView,
    private val baseErrorPresenter: ErrorPresenter
) {
    /**
     * The exception is converted by the shared error presenter, so the view never sees it raw.
     */
    fun onError(exception: BusinessRuleException) {
        view.showError(baseErrorPresenter.toDisplayModel(exception))
    }

    fun onPending() {
        view.showPending()
    }

    fun onResponseReceived(entity: TransferStrongAuthenticationResponseEntity) {
        view.showResponse(entity)
    }

    fun onFailure() {
        view.showFailure()
    }

    fun onTimeout() {
        view.showTimeout()
    }
}
