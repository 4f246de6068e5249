/*
 * Exchanges a state string for another string, declaring NetworkException on failure.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.network.exception.NetworkException

interface TokenRepository {
    @Throws(NetworkException::class)
    fun exchangeState(state: String): String
}
