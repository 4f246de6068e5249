/*
 * Locked-profile error with code 96, whose message asks callers to tell the user the profile is
 * locked.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class ProfileLocked : TrustedAuthenticationException(
    96,
    "The profile is locked. Display a message to user indicating that current profile is locked."
)
