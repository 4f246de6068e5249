/*
 * Maps each help screen click one to one onto the matching HelpView call, keeping no state.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.help

class HelpPresenter(private val view: HelpView) {

    fun onCloseClicked() {
        view.close()
    }

    fun onFaqClicked() {
        view.showFaq()
    }

    fun onContactSupportClicked() {
        view.showContactSupport()
    }

    fun onCallSupportClicked() {
        view.showCallSupport()
    }
}
