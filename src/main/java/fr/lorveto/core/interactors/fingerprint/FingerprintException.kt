package fr.lorveto.core.interactors.fingerprint

/**
 * Base type for fingerprint failures, with an optional message; it extends Throwable directly.
 */
open class FingerprintException(message: String? = null) : Throwable(message)
