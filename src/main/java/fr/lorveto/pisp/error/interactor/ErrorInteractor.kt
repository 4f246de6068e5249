/*
 * Maps each ErrorType to one presenter method, chooses a redirect target from the in-memory
 * transfer state, and logs out before closing the screen.
 */
package fr.lorveto.pisp.error.interactor

import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.error.infrastructure.ErrorPresenter
import java.net.URLDecoder

class ErrorInteractor(val logoutInteractor: LogoutInteractor, val inMemory: PispTransferState, val presenter: ErrorPresenter) {

    enum class ErrorType {CANCELLATION, WRONG_CODE, EXPIRY, TECHNICAL }


    /**
     * The when is exhaustive over the four enum values, so adding a value needs a new branch here.
     */
    fun showError(errorType: ErrorType) = when(errorType){
        ErrorType.CANCELLATION -> presenter.showCancellationError()
        ErrorType.WRONG_CODE -> presenter.showWrongCodeError()
        ErrorType.EXPIRY -> presenter.showExpiryError()
        ErrorType.TECHNICAL -> presenter.showTechnicalError()
    }

    /**
     * Uses sourceId when it is present and sourceLabel only when sourceId is null. If both are
     * null, no redirect happens. The chosen value is URL-decoded first.
     */
    fun showRedirect() {
        inMemory.sourceId?.let { presenter.redirect(decodeUrl(it)) }
            ?: inMemory.sourceLabel?.let { presenter.redirect(decodeUrl(it)) }
    }

    /**
     * Logout runs before close, so the screen closes only after logoutInteractor.logout returns.
     */
    fun logout(){
        logoutInteractor.logout()
        presenter.close()
    }

    /**
     * Decodes percent escapes and '+' as UTF-8, so 'a%2Fb+c' becomes 'a/b c'. A malformed escape
     * such as '%zz' throws IllegalArgumentException.
     */
    fun decodeUrl(url: String): String {
        return URLDecoder.decode(url, "UTF-8")
    }

    companion object {}
}
