/*
 * Declares one operation to refresh CGU, which may throw NetworkException.
 */
package fr.lorveto.aggregation.repository.cgu

import fr.lorveto.shared.network.exception.NetworkException

interface CguRefresher {

    @Throws(NetworkException::class)
    fun refreshCgu()

}
