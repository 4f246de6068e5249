package fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived

/**
 * When user has requested a new OTP by SMS
 * Network call is in progress: Loading
 * Server sent new OTP by SMS: OtpSent
 * Server could not send new OTP via SMS: ErrorWithMessage
 *
 * When user has requested a voice call
 * Network call is in progress: Loading
 * Server will call the user: VocalSent
 * Server could not call the user: ErrorWithMessage
 */
sealed class SmsNotReceivedState {
    /**
     * No action has been started yet
     */
    object Idle : SmsNotReceivedState()

    /**
     * A network call is in progress
     */
    object Loading : SmsNotReceivedState()

    /**
     * Server has sent the new OTP by SMS successfully
     */
    object OtpSent : SmsNotReceivedState()

    /**
     * Server has planned to call the user
     */
    object VocalSent : SmsNotReceivedState()

    /**
     * Shared by both requests; the message comes from the error mapper applied to the failed call,
     * not from the server directly.
     */
    data class ErrorWithMessage(val message: String): SmsNotReceivedState()
}
