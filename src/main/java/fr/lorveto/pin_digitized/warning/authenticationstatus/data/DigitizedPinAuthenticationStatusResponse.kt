/*
 * Sealed result of a status check, so a when over it without else must name every case. Only the
 * success and wrong-OTP cases carry data; the others are singleton objects.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.data

sealed class DigitizedPinAuthenticationStatusResponse {

    data class DigitizedPinAuthenticationStatusSuccess(
        val data: DigitizedPinAuthenticationStatusData
    ) : DigitizedPinAuthenticationStatusResponse()

    object Expired : DigitizedPinAuthenticationStatusResponse()
    object Blocked : DigitizedPinAuthenticationStatusResponse()
    object NotFound : DigitizedPinAuthenticationStatusResponse()
    object Revoked : DigitizedPinAuthenticationStatusResponse()
    data class DigitizedPinWrongOtp(val remainingAttempts: Int) : DigitizedPinAuthenticationStatusResponse()
    object Unknown : DigitizedPinAuthenticationStatusResponse()
    object Unavailable : DigitizedPinAuthenticationStatusResponse()
}
