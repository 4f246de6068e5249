/*
 * Exchanges a device id for a fingerprint token through the shared ResponseRepository pipeline.
 * hashDeviceId wraps the id in a request body, load sends it through the data source, and
 * transformResponse pulls the token out of the response. Since buildCacheKey always gives null,
 * every call goes to the data source.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource

import fr.lorveto.core.repository.fingerprint.FingerprintHashRepository
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintRequestBody
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException

class EnableFingerprintRepository(
    dataSource: DataSource<BnpEnableFingerprintRequestBody, BnpEnableFingerprintResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<BnpEnableFingerprintRequestBody, BnpEnableFingerprintResponse, String>(
    dataSource,
    cacheManager,
    exceptionLogger
), FingerprintHashRepository {

    /**
     * Returning null means the response is not cached.
     */
    override fun buildCacheKey(param: BnpEnableFingerprintRequestBody): String? {
        return null
    }

    override fun transformResponse(response: BnpEnableFingerprintResponse): String {
        // A missing data block or token throws instead of yielding null, so callers of
        // hashDeviceId get either a token or an exception.
        return response.data?.token
            ?: throw SimpleNetworkException("no fingerprint token in response")
    }

    override fun hashDeviceId(deviceId: String): String {
        // load returns the String produced by transformResponse.
        return load(BnpEnableFingerprintRequestBody(deviceId))
    }
}
