/*
 * Error with code 1, whose message says the user entered a wrong OTP code.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class InvalidOtpCode : TrustedAuthenticationException(
    1,
    "Invalid OTP Code. The user has entered the wrong code."
)
