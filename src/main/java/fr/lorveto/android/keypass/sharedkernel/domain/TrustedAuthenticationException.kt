/*
 * Open unchecked exception that carries an integer code alongside its optional message.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

open class TrustedAuthenticationException(
    val code: Int, message: String?
) : RuntimeException(message)
