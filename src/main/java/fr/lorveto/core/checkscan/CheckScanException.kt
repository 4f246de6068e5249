package fr.lorveto.core.checkscan

/**
 * Exception for check scan related errors, with an optional cause.
 */
class CheckScanException(message: String, cause: Throwable? = null) : Throwable(message, cause)
