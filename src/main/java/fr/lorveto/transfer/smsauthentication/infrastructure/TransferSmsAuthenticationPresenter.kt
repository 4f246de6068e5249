/*
 * Turns interactor outcomes into view calls. Business-rule exceptions are first converted to
 * display models by the shared error presenter, and the other calls pass through unchanged.
 */
package fr.lorveto.transfer.smsauthentication.infrastructure

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity

class TransferSmsAuthenticationPresenter (private val view: TransferSmsAuthenticationView, private val baseErrorPresenter: ErrorPresenter) {
    /**
     * Used for an invalid SMS code, which is shown as a non-fatal error rather than through the
     * view's regular error display.
     */
    fun showGlobalError(exception: BusinessRuleException) {
        view.showNonFatalError(baseErrorPresenter.toDisplayModel(exception))
    }

    fun showError(exception: BusinessRuleException) {
        view.showError(baseErrorPresenter.toDisplayModel(exception))
    }

    fun showSuccess(entity: TransferSmsAuthenticationResponseEntity) {
        view.showSuccess(entity)
    }

    fun showRetry() {
        view.showRetry()
    }

    fun setSubmitEnabled(enabled: Boolean) {
        view.setSubmitEnabled(enabled)
    }

}
