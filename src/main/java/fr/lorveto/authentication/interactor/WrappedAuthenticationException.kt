package fr.lorveto.authentication.interactor

/**
 * Internal wrapper that keeps the original cause, which may be null.
 */
internal class WrappedAuthenticationException(cause: Throwable?) : Throwable(cause)
