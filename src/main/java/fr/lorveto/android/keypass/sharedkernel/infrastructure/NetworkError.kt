/*
 * Network error with code 91, whose message asks callers to warn the user.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class NetworkError : TrustedAuthenticationException(
    91,
    "Display a message to user, to warn that a network error occured."
)
