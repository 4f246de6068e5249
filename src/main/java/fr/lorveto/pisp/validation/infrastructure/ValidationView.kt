/*
 * Adds success and error outcomes to the OTP view contract.
 */
package fr.lorveto.pisp.validation.infrastructure

interface ValidationView : OtpView {

    fun showSuccess()

    fun showError()
}
