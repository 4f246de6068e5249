/*
 * Relays each init screen event to the InitView method for the same step and keeps no state.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init

class InitPresenter(private val view: InitView) {

    fun onCloseClicked() {
        view.close()
    }

    fun onWelcomeShown() {
        view.showWelcome()
    }

    fun onPhoneNumberStepClicked() {
        view.showPhoneNumberStep()
    }

    fun onVerificationStepClicked() {
        view.showVerificationStep()
    }
}
