/*
 * Loads bank points from the remote service through the shared DataRepository. It searches either
 * around coordinates or by free-text address, with the filter encoded as a criteria string. It
 * also gives the base class three hooks: a check of the response error code, a mapping of raw
 * entries into agency or ATM summaries, and a cache key built from the request parameters.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.agency.domain.Coordinates
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class RemoteNearbyAgenciesRepository(dataSource: DataSource<RequestParams, JsonAtmSummaryResponse>,
                                              cacheManager: CacheManager,
                                              exceptionLogger: ErrorReporter) :
        DataRepository<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse, List<BankPointSummary>>(dataSource, cacheManager,
                exceptionLogger),
        NearbyAgenciesRepository {
    /**
     * The two searches differ only in which field is set, coordinates or adresse. Both pass
     * through the inherited load.
     */
    override fun findNearbyAgencies(coordinates: Coordinates, filters: AgencyFilter?)
            : List<BankPointSummary>
            = load(RequestParams(coordinates = coordinates, adresse = null, filters = filters.buildFilterQuery()))

    override fun searchAgencies(search: String, filters: AgencyFilter?): List<BankPointSummary>
            = load(RequestParams(coordinates = null, adresse = search, filters = filters.buildFilterQuery()))

    override fun validateResponse(response: JsonAtmSummaryResponse, param: RequestParams) {
        // Any error code other than the string "0" fails the whole load, even when entries are
        // present.
        if (response.erreur != "0") {
            throw NearbyAgenciesRepository.NearbyAgenciesRepositoryException()
        }
    }

    override fun transformResponse(response: JsonAtmSummaryResponse): List<BankPointSummary>
            = response.agence.map {
        // Only the type "AGE" becomes an agency, with a phone and an open flag. Every other type,
        // including unknown ones, is mapped to an ATM.
        if (it.agencyType == "AGE") {
            // Accessibility counts only when the handicape service is exactly "1". A status
            // starting with "Y" counts as open. Coordinates are parsed from their string form into
            // BigDecimal, and text that is not a number throws NumberFormatException.
            BankPointSummary.AgencySummary(
                    it.agencyId,
                    it.name,
                    it.services.handicape == "1",
                    it.address,
                    it.postalCode,
                    it.city,
                    it.phone,
                    Coordinates(it.latitude.toString().toBigDecimal(),
                            it.longitude.toString().toBigDecimal()),
                    isOpen = it.openingStatus.startsWith("Y"),
                    distance = it.distance)
        } else {
            BankPointSummary.AtmSummary(
                    it.agencyId,
                    it.name,
                    it.services.handicape == "1",
                    it.address,
                    it.postalCode,
                    it.city,
                    Coordinates(it.latitude.toString().toBigDecimal(),
                            it.longitude.toString().toBigDecimal()),
                    distance = it.distance)
        }
    }

    /**
     * The key embeds the data class's toString, so equal parameters share one cache entry. A null
     * filter gives "filters=null" and an empty filter gives "filters=", so these two get different
     * keys.
     */
    override fun buildCacheKey(param: RequestParams): String? = "nearbyAgencies${param}"

    /**
     * Each search method sets exactly one of coordinates and adresse.
     */
    data class RequestParams(val coordinates: Coordinates?, val adresse: String?,
                             val filters: String?)
}
