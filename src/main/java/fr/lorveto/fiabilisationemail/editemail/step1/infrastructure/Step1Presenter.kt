/*
 * Relays step1 display requests to Step1View with no logic of its own, except that clearing the
 * email is sent as showing null.
 */
package fr.lorveto.fiabilisationemail.editemail.step1.infrastructure

class Step1Presenter(private val view: Step1View) {
    fun showEmail(addressEmail: String) {
        view.showEmail(addressEmail)
    }

    fun showEmailFormat(isWellFormatted: Boolean) {
        view.showEmailFormat(isWellFormatted)
    }

    /**
     * Passes null rather than an empty string, so the view must accept a nullable email.
     */
    fun clearEmail() {
        view.showEmail(null)
    }

    fun showError() {
        view.showError()
    }

    fun setSaveEnabled(isEnabled: Boolean) {
        view.setSaveEnabled(isEnabled)
    }
}
