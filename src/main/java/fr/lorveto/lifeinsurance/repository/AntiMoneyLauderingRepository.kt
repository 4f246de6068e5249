/*
 * Maps an anti-money-laundering status request to one of three StateMarker values. The shared
 * DataRepository loads an HTTP status code, and transformResponse turns it into a marker. A
 * BnpNetworkException and any status other than 200 or 403 both end as Extended, so callers get a
 * marker and not an exception.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.net.HttpURLConnection

class AntiMoneyLauderingRepository(dataSource: DataSource<JsonAntiMoneyLauderingRequest, Int>,
                                   cacheManager: CacheManager,
                                   exceptionLogger: ErrorReporter) : DataRepository<JsonAntiMoneyLauderingRequest, Int, StateMarker>(dataSource, cacheManager, exceptionLogger) {

    fun requestStatus(param: JsonAntiMoneyLauderingRequest): StateMarker {
        return try {
            super.load(param)
        } catch (exception: BnpNetworkException) {
            StateMarker.Extended
        }
    }

    /**
     * Example: 200 gives Standard, 403 gives Legacy, and 500 or 404 fall to Extended.
     */
    override fun transformResponse(response: Int): StateMarker {
        return when (response) {
            HttpURLConnection.HTTP_OK -> StateMarker.Standard
            HttpURLConnection.HTTP_FORBIDDEN -> StateMarker.Legacy
            else -> StateMarker.Extended
        }
    }

    /**
     * Returning null means this repository supplies no cache key for the request.
     */
    override fun buildCacheKey(param: JsonAntiMoneyLauderingRequest): Nothing? {
        return null
    }
}
