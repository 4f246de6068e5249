/*
 * Authentication-required error that passes code 0 and no message to its base exception.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class AuthenticationRequired protected constructor() : TrustedAuthenticationException(0, null)
