/*
 * Adds resend-button and loading display calls to the inherited cancel and resend events.
 */
package fr.lorveto.pisp.validation.infrastructure

interface OtpView : ValidationEvents {

    fun showResendButton()

    fun showLoading()
}
