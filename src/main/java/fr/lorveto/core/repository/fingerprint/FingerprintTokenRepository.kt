/*
 * Declares a parameterless call that returns a token string or throws BnpNetworkException.
 */
package fr.lorveto.core.repository.fingerprint

import fr.lorveto.shared.network.exception.BnpNetworkException

interface FingerprintTokenRepository {
    @Throws(BnpNetworkException::class)
    fun getToken(): String
}
