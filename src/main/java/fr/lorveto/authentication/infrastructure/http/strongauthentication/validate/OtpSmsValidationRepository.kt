/*
 * Contract for submitting an OTP SMS validation request and receiving a typed result.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

interface OtpSmsValidationRepository {
    fun validate(request: JsonValidateAuthentForteByOTPSMSRequest): ValidateOtpSmsResult
}
