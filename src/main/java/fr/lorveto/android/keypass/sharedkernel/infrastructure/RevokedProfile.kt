/*
 * Revoked-profile error with code 98, whose message says to inform the user and then delete the
 * profile through a deactivation flow.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class RevokedProfile : TrustedAuthenticationException(
    98,
    "Current profile is revoked, it must be deactivated. Display a message to user indicating that it has been revoked. Delete this profile with a deactivation flow."
)
