/*
 * The three screens MailInteractor can select through MailViewPresenter.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure

interface MailView {
    fun showPhoneNumberUpdate()
    fun showNotActive()
    fun showNotConfirmed()
}
