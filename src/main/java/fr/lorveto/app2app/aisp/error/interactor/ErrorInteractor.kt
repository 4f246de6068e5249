/*
 * Decides what the error screen does. handle routes an ErrorType to the matching presenter method,
 * and redirectWithError reads the stored session and redirects only while it is active. logout
 * ends the session through LogoutInteractor and then closes the view.
 */
package fr.lorveto.app2app.aisp.error.interactor

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.error.infrastructure.ErrorPresenter
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.shared.exhaustive

class ErrorInteractor(
        @JvmField val logoutInteractor: LogoutInteractor,
        @JvmField val inMemory: AispSession,
        @JvmField val presenter: ErrorPresenter
) {

    fun handle(errorType: ErrorType) {
        // Each of the five ErrorType values has exactly one branch, and each branch calls a single
        // show method on the presenter.
        when (errorType) {
            ErrorInteractor.ErrorType.CANCELLATION -> presenter.showCancellationError()
            ErrorInteractor.ErrorType.EXPIRY -> presenter.showExpiryError()
            ErrorInteractor.ErrorType.NO_OPTION -> presenter.showNoOptionError()
            ErrorInteractor.ErrorType.TECHNICAL -> presenter.showTechnicalError()
            ErrorInteractor.ErrorType.WRONG_CODE -> presenter.showWrongCodeError()
        }.exhaustive

    }

    fun redirectWithError() {
        // When the session is inactive nothing happens: the view is neither redirected nor closed.
        if (inMemory.active) {
            presenter.redirectAccessDenied(redirectUri = inMemory.redirectUri,
                    state = inMemory.state)
        }
    }

    fun logout() {
        // Logout runs before close, so the view closes only after logoutInteractor.logout returns.
        logoutInteractor.logout()
        presenter.close()
    }

    enum class ErrorType {

        CANCELLATION,

        WRONG_CODE,

        EXPIRY,

        NO_OPTION,

        TECHNICAL
    }
}
