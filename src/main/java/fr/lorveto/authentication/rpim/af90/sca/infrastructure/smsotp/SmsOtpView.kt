/*
 * Screen callbacks through which SmsOtpPresenter shows each outcome of SMS code validation.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp

interface SmsOtpView {
    fun showRemainingAttempts(message: String)
    fun showLocked()
    fun showExpired()
    fun showGenericError()
    fun showInvalidOtp()
    fun showSuccess()
}
