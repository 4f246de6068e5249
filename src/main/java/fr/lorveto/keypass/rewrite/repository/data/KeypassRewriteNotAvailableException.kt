/*
 * Wraps an optional cause in a plain Exception, outside the BnpNetworkException hierarchy.
 */
package fr.lorveto.keypass.rewrite.repository.data

class KeypassRewriteNotAvailableException(
    cause: Throwable?
) : Exception(cause)
