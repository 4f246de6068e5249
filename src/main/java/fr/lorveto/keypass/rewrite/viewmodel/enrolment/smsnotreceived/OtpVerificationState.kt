/*
 * Lists the outcomes of checking an OTP: verified, resent, incorrect, timed out, locked, expired,
 * or a general error carrying a message.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived

sealed class OtpVerificationState {
    object Verified: OtpVerificationState()
    object Resent: OtpVerificationState()

    data class IncorrectOtp(val message: String): OtpVerificationState()
    object Timeout: OtpVerificationState()
    object Locked: OtpVerificationState()
    object Expired: OtpVerificationState()
    data class ErrorWithMessage(val message: String): OtpVerificationState()
}
