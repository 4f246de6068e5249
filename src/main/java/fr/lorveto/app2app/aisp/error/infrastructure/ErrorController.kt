/*
 * Turns error events into calls on the error interactor. Each on-method passes one fixed ErrorType
 * to handle, and onLogout goes straight to the interactor's logout. redirectAfterDelay waits on
 * the injected Delayer before asking the interactor to redirect.
 */
package fr.lorveto.app2app.aisp.error.infrastructure

import fr.lorveto.app2app.aisp.error.interactor.ErrorInteractor

class ErrorController(@JvmField val interactor: ErrorInteractor, @JvmField val delayManager: Delayer) {

    fun redirectAfterDelay() {
        // Blocks the calling thread for 3000 ms through Thread.sleep, so the redirect starts only
        // after the wait returns.
        delayManager.delay(3000L)
        interactor.redirectWithError()
    }

    fun onCancellation() {
        interactor.handle(ErrorInteractor.ErrorType.CANCELLATION)
    }

    fun onExpiry() {
        interactor.handle(ErrorInteractor.ErrorType.EXPIRY)
    }

    fun onNoOption() {
        interactor.handle(ErrorInteractor.ErrorType.NO_OPTION)
    }

    fun onTechnical() {
        interactor.handle(ErrorInteractor.ErrorType.TECHNICAL)
    }

    fun onWrongCode() {
        interactor.handle(ErrorInteractor.ErrorType.WRONG_CODE)
    }

    fun onLogout() {
        interactor.logout()
    }

    /**
     * The controller receives its Delayer through the constructor, so its wait comes from
     * whichever instance it is given.
     */
    class Delayer {

        fun delay(millis: Long) {
            Thread.sleep(millis)
        }

    }

    companion object {}
}
