/*
 * Contract for fetching agency summaries near a position or matching a search text, with optional
 * filters; network failures are signalled by BnpNetworkException.
 */
package fr.lorveto.atmfinder.nearbyagencies.interactor

import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.agency.domain.Coordinates
import fr.lorveto.shared.network.exception.BnpNetworkException

interface NearbyAgenciesRepository {

    @Throws(BnpNetworkException::class)
    fun findNearbyAgencies(coordinates: Coordinates, filters: AgencyFilter?): List<BankPointSummary>

    @Throws(BnpNetworkException::class)
    fun searchAgencies(search: String, filters: AgencyFilter?): List<BankPointSummary>

    /**
     * Subclass of BnpNetworkException, so the interactor's catch turns it into a Failure result.
     */
    class NearbyAgenciesRepositoryException : BnpNetworkException()
}
