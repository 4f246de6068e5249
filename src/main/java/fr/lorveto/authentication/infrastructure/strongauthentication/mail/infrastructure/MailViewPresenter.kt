/*
 * Maps each MailInteractor outcome to the matching MailView screen one-to-one, with no formatting
 * or state.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure

class MailViewPresenter(private val view: MailView) {
    fun onPhoneNumberUpdate() = view.showPhoneNumberUpdate()
    fun onNotActive() = view.showNotActive()
    fun onNotConfirmed() = view.showNotConfirmed()
}
