/*
 * Minimal view contract for clearing an error and resetting the code input.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

interface OtpRetryView {

    fun clearError()

    fun resetCodeInput()

}
