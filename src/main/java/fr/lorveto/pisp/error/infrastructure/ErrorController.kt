/*
 * Maps error-screen events onto ErrorInteractor. Each on-method picks one ErrorType to show, while
 * logout and the delayed retry pass straight through to the interactor.
 */
package fr.lorveto.pisp.error.infrastructure

import fr.lorveto.pisp.error.interactor.ErrorInteractor

class ErrorController(val interactor: ErrorInteractor, val delayManager: Delayer) {

    /**
     * Sleeps the calling thread for 3000 ms through Delayer, then asks the interactor to redirect.
     * Nothing else runs on that thread during the wait.
     */
    fun retryAfterDelay() = run {
        delayManager.delay(3000)
        interactor.showRedirect()
    }

    fun onCancellation() = interactor.showError(ErrorInteractor.ErrorType.CANCELLATION)
    fun onExpiry() = interactor.showError(ErrorInteractor.ErrorType.EXPIRY)
    fun onTechnicalError() = interactor.showError(ErrorInteractor.ErrorType.TECHNICAL)
    fun onWrongCode() = interactor.showError(ErrorInteractor.ErrorType.WRONG_CODE)
    fun logout() = interactor.logout()

    class Delayer{
        fun delay(delayMillis: Long) = Thread.sleep(delayMillis)
    }

    companion object {}
}
