package fr.lorveto.core.interactors.fingerprint

/**
 * Fingerprint failure that the key store manager declares for cipher creation when the key is
 * invalidated.
 */
class FingerprintKeyInvalidatedException : FingerprintException()
