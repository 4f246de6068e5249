/*
 * Result of the OTP trigger call: failure, blocked, or success with phone number and SMS flag.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp

sealed class OtpState {
    object Failure : OtpState()
    object Blocked : OtpState()
    data class Success(val phoneNumber: String, val stopSMS: Boolean) : OtpState()
}
