/*
 * Token repository that exchanges a state string for an id token through the APIM auth data
 * source, with caching and error reporting left to DataRepository.
 */
package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.network.response.apim.CreateCredentialsResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.repository.TokenRepository

class CachedCredentialsRepository(
    datasource: DataSource<String, CreateCredentialsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, CreateCredentialsResponse, String>(
    datasource, cacheManager, exceptionLogger
), TokenRepository {
    override fun buildCacheKey(param: String): String {
        // The state is added to the end of the endpoint key, so each distinct state gets its own
        // cache entry.
        return ServiceEndpoint.WS_API_BNPP_AUTH.key + param
    }

    override fun transformResponse(response: CreateCredentialsResponse): String {
        // Only the idToken inside data is kept.
        return response.data.idToken
    }

    override fun exchangeState(state: String) = load(state)
}
