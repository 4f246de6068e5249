package fr.lorveto.core.shared.keypass.interactor

/**
 * Exception when the keypass feature is not available
 */
open class KeyPassNotAvailableException(cause: Throwable?) : Exception(cause)
