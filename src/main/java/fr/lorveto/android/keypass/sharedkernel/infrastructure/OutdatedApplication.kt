/*
 * Outdated-application error with code 94, whose message asks callers to tell the user an
 * application update is required.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class OutdatedApplication : TrustedAuthenticationException(
    94,
    "Your application is outdated, due to platform configuration. Display a message to user indicating that an update of application is required."
)
