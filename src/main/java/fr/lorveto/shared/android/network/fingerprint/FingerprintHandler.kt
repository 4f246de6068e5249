/*
 * Drives fingerprint token recovery through an interactor: it publishes a state, then turns the
 * interactor's result into a global error action.
 */
package fr.lorveto.shared.android.network.fingerprint

import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction

class FingerprintHandler(private val interactor: FingerprintInteractor) {

    fun handleTokenRetry(): GlobalErrorAction {
        // WAITING is published before awaitResult, whose return the caller waits on.
        interactor.updateState(FingerprintState.WAITING)
        return when (interactor.awaitResult()) {
            FingerprintResult.Retry -> GlobalErrorAction.SuccessWithRetry
            FingerprintResult.Unhandled -> GlobalErrorAction.NotHandled
        }
    }

    fun abort() = interactor.updateState(FingerprintState.ABORT)

    fun markUpdated() = interactor.updateState(FingerprintState.UPDATED)
}
