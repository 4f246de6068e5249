/*
 * OtpSmsFailure groups the results that OtpSmsValidationRepositoryImpl produces for return codes
 * 40 and 41.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

/**
 * Result of the OTP SMS validation
 */
sealed class ValidateOtpSmsResult {
    object OtpSmsError : ValidateOtpSmsResult()
    data class Success(val response: JsonValidateAuthentForteResponse) :
        ValidateOtpSmsResult()

    sealed class OtpSmsFailure : ValidateOtpSmsResult() {
        object Locked : OtpSmsFailure()
        object SmsStopped : OtpSmsFailure()

        /**
         * Filled from nbreEssaisRestants when codeRetourAF is 40.
         */
        data class FailureWithRemainingTries(val remainingTries: Int) : OtpSmsFailure()
    }
}
