/*
 * Possible results of checking an SMS code. Only an incorrect code carries data, namely the number
 * of attempts still allowed.
 */
package fr.lorveto.card.ceilings.update.smsauthentication.domain

sealed interface OtpVerificationResult {
    object Verified : OtpVerificationResult
    object Expired : OtpVerificationResult
    data class IncorrectOtpWithRemainingAttempts(val remainingAttempts: Int) : OtpVerificationResult
    object Blocked : OtpVerificationResult
    object Unavailable : OtpVerificationResult
}
