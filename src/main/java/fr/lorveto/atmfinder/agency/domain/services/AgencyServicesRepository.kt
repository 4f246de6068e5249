/*
 * Lookup contract that gives an agency id's service flags, reporting network failure through
 * BnpNetworkException.
 */
package fr.lorveto.atmfinder.agency.domain.services

import fr.lorveto.shared.network.exception.BnpNetworkException

interface AgencyServicesRepository {

    @Throws(BnpNetworkException::class)
    fun findAgencyServices(agencyId: String): AgencyAndAtmServices
}
