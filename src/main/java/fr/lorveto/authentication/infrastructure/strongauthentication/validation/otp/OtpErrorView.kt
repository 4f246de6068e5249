/*
 * Extends OtpRetryView with the three ways a validation failure is displayed.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

interface OtpErrorView : OtpRetryView {

    fun showErrorMessage(message: String)

    fun showBlocked()

    fun showInvalidCode()

}
