package fr.lorveto.authentication.interactor

/**
 * A Throwable that only carries a cause, which may be null.
 */
class WrappedAuthenticationException(cause: Throwable?) : Throwable(cause)
