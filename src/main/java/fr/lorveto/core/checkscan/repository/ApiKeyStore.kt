/*
 * Stores a given API key, and may signal failure by throwing BnpNetworkException.
 */
package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ApiKeyStore {
    @Throws(BnpNetworkException::class)
    fun storeKey(apiKey: String)
}
