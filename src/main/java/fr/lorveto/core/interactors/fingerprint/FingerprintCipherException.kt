package fr.lorveto.core.interactors.fingerprint

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Network exception type that encryptFingerprint throws when doFinal fails on block size.
 */
class FingerprintCipherException : BnpNetworkException()
