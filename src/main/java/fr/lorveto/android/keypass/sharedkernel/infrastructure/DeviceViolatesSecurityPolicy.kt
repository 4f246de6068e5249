/*
 * Defines the security-policy error with code 90, whose message tells callers to warn the user
 * that the device breaks the security policy.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class DeviceViolatesSecurityPolicy : TrustedAuthenticationException(
    90,
    "Security policy error. Display a message to the user stating that his device does not respect the security policy. Ensure the application version and the OS version is declared server-side. Contact your project manager for a support request"
)
