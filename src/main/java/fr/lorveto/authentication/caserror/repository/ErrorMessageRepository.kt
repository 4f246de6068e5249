/*
 * Looks up one authentication error message by key in the map fetched through the cached data
 * source. The value passed in is both the data source parameter and the key to look up. Any
 * BnpNetworkException is turned into null.
 */
package fr.lorveto.authentication.caserror.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ErrorMessageRepository(dataSource: DataSource<String, Map<String, String>>,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter):
        CachedRepository<String, Map<String, String>>(dataSource, cacheManager, exceptionLogger) {

    fun findAuthenticationError(errorMessage: String): String? {
        return try {
            // The cache key is the same constant for every errorMessage, so all lookups share one
            // cached entry.
            fetchAndTransform(errorMessage, cacheKey = "authenticationError") { errorResponse ->
                if (errorResponse.containsKey(errorMessage))
                    // A missing key gives null, the same result as a failed fetch below.
                    errorResponse[errorMessage]
                else
                    null
            }
        } catch (ignored: BnpNetworkException) {
            // The caller cannot tell a network failure apart from a message that is not in the
            // map.
            null
        }
    }

}
