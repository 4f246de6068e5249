/*
 * Catch-all error with code 99, for failures whose cause is not known.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class GenericError : TrustedAuthenticationException(
    99,
    "Something bad happened but we don't know what. Deal with it ¯\\_(ツ)_/¯"
)
