/*
 * Relays polling outcomes to the waiting view and opens the confirmation view once polling reports
 * DONE.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.infrastructure

class StrongAuthenticationWaitingPresenter(private val waitingView: StrongAuthenticationWaitingView,
                                           private val confirmationView: StrongAuthenticationConfirmationView) {

    fun showWaitingScreen() {
        waitingView.showWaiting()
    }

    fun showTimeout() {
        waitingView.showTimeout()
    }

    fun showConnectionError() {
        waitingView.showConnectionError()
    }

    fun openConfirmationView() {
        // Always passes false, so this path never reports the empty-option flag that the single
        // check computes.
        confirmationView.displayConfirmation(false)
    }

    fun showUsername(username: String) {
        waitingView.showUsername(username)
    }
}
