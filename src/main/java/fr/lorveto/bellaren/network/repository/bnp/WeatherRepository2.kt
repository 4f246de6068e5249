/*
 * Sends a weather request and reports only whether the server answered with HTTP 200. fetchRemote
 * passes a rebuilt request to the inherited fetchAndTransform along with StatusOkMapper, which
 * turns the response into Unit or null. A BnpNetworkException is caught and turned into null, so
 * callers see success as Unit and every failure as null.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.weather.WeatherRequest
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.weather.WeatherRemoteSource

class WeatherRepository2(
    dataSource: DataSource<WeatherRequest, NetworkResponse<Unit>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<WeatherRequest, NetworkResponse<Unit>>(
    dataSource,
    cacheManager,
    exceptionLogger
), WeatherRemoteSource {

    override fun fetchRemote(request: WeatherRequest): Unit? {
        return try {
            // The request is rebuilt from only preferenceId and attributes before it is sent.
            fetchAndTransform(WeatherRequest(request.preferenceId, request.attributes), null, StatusOkMapper)
        } catch (e: BnpNetworkException) { null }
    }

    /**
     * Only code 200 counts as success. Any other code, 204 included, maps to null.
     */
    private object StatusOkMapper : (NetworkResponse<Unit>) -> Unit? {
        override fun invoke(okHttpResponse: NetworkResponse<Unit>): Unit? =
            when (okHttpResponse.httpCode) {
                200 -> Unit
                else -> null
            }
    }

    companion object
}
