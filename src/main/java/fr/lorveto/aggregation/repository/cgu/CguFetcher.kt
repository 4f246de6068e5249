/*
 * Declares fetching CGU as a UserCode, which may fail with NetworkException.
 */
package fr.lorveto.aggregation.repository.cgu

import fr.lorveto.aggregation.entity.UserCode
import fr.lorveto.shared.network.exception.NetworkException

interface CguFetcher {

    @Throws(NetworkException::class)
    fun fetchCgu(): UserCode

}
