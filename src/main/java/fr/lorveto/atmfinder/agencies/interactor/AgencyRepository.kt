/*
 * Fetches agencies matching a filter, which may be null, or throws NetworkException.
 */
package fr.lorveto.atmfinder.agencies.interactor

import fr.lorveto.atmfinder.agencies.domain.Agency
import fr.lorveto.shared.network.exception.NetworkException

interface AgencyRepository {

    @Throws(NetworkException::class)
    fun findAgencies(filter: AgencyFilter?): List<Agency>
}
