/*
 * Expired-PIN error with code 92, whose message says the PIN must be reset.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class PinExpired : TrustedAuthenticationException(
    92,
    "The PIN is expired and thus needs to be reset. Please, check “How to change"
)
