/*
 * Already-enrolled error with code 2, meaning the user has at least one activated device; showing
 * this to the user is optional.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class UserAlreadyEnrolled : TrustedAuthenticationException(
    2,
    "The user already have one activated device at least. You could display this information to the user, or not the nb Device variable contains the current activated device count"
)
