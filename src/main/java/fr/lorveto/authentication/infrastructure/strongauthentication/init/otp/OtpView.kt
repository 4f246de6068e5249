/*
 * Screen contract OtpSmsPresenter drives: SMS text, code entry, loading.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.init.otp

interface OtpView {
    fun showSmsMessage(message: String)
    fun showCodeEntry()
    fun showLoading()
}
