/*
 * Sends a weather request through CachedRepository without a cache key and reports whether the
 * server answered 201 Created.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.weather.WeatherRequest
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.weather.WeatherRepository
import java.net.HttpURLConnection

class WeatherNetworkRepository(dataSource: DataSource<WeatherRequest, NetworkResponse<Unit>>,
                               cacheManager: CacheManager,
                               exceptionLogger: ErrorReporter)
    : CachedRepository<WeatherRequest, NetworkResponse<Unit>>(dataSource, cacheManager, exceptionLogger), WeatherRepository {

    companion object {}

    override fun fetchForecast(request: WeatherRequest): Unit? {
        return try {
            // Passes a new WeatherRequest built from the same preferenceId and attributes, with
            // null as the cache key.
            fetchAndTransform(WeatherRequest(request.preferenceId, request.attributes), null) { okHttpResponse ->
                if (okHttpResponse.httpCode == HttpURLConnection.HTTP_CREATED) {
                    // Unit means the server returned 201; any other HTTP code, including 200,
                    // gives null.
                    Unit
                } else {
                    null
                }
            }
        } catch (e: BnpNetworkException) {
            // Network failures are also reported as null, so callers cannot tell them apart from a
            // non-201 answer.
            null
        }
    }
}
