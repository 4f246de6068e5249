/*
 * Loads agencies for a filter through the shared DataRepository. The filter becomes a query
 * string, used both as the data source parameter and, prefixed, as the cache key. The JSON
 * response is rejected when its error code is not "0", and otherwise mapped to Agency objects.
 * validateResponse, transformResponse and buildCacheKey are the DataRepository hooks that supply
 * these steps.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import fr.lorveto.atmfinder.agencies.domain.Agency
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agencies.interactor.AgencyRepository
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.buildFilterQuery
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class AgenciesRepository(
    dataSource: DataSource<String?, JsonAtmPointOfInterestResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : AgencyRepository,
    DataRepository<String?, JsonAtmPointOfInterestResponse, List<Agency>>(
        dataSource, cacheManager, exceptionLogger
    ) {
    
    override fun findAgencies(filter: AgencyFilter?): List<Agency> {
        // A null filter gives a null query, which is passed on to load unchanged.
        val location = filter?.buildFilterQuery()
        return load(location)
    }
    
    override fun validateResponse(response: JsonAtmPointOfInterestResponse, param: String?) {
        // Any code other than the string "0", including null, is treated as a server-side error.
        if (response.erreur != "0") {
            throw ResponseErrorException()
        }
    }
    
    override fun transformResponse(response: JsonAtmPointOfInterestResponse): List<Agency> {
        
        // A single entry without coordinates throws NetworkException and drops the whole list, not
        // just that entry.
        return response.agence.map {
            Agency(
                it.code,
                it.name,
                it.longitude ?: throw DataSource.NetworkException("missing latitude"),
                it.latitude ?: throw DataSource.NetworkException("missing latitude")
            )
            
        }
        
    }
    
    override fun buildCacheKey(param: String?): String? {
        // String concatenation turns a null param into the text "null": param "abc" gives
        // "allpoiabc" and null gives "allpoinull".
        return "allpoi" + param
    }
}
