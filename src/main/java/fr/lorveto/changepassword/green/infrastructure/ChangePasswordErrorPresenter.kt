/*
 * Turns interactor outcomes into calls on ChangePasswordView, forwarding loader show and hide
 * requests directly. Network and password-rule errors are first converted into ErrorDisplayModel
 * objects by the ErrorProvider.
 */
package fr.lorveto.changepassword.green.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.InteractorError
import fr.lorveto.shared.network.exception.BnpNetworkException

class ChangePasswordErrorPresenter(private val errorPresenter: ErrorProvider, private val view : ChangePasswordView) {

    fun hideLoader() {
        view.hideLoader()
    }

    /**
     * Both error methods use the same ErrorProvider.toError conversion and differ only in which
     * view method receives the result.
     */
    fun showRepositoryError(repositoryException: BnpNetworkException) {
        view.showRepositoryError(errorPresenter.toError(repositoryException))
    }

    fun showLoader() {
        view.showLoader()
    }

    fun showChangePasswordError(changePasswordException: InteractorError) {
        view.showChangePasswordError(errorPresenter.toError(changePasswordException))
    }

}
