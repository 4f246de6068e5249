/*
 * Converts a `FingerprintAuthentication` into a `BnpDisableFingerprintRequestBody` and sends it
 * through the inherited `load`. The reply is neither cached nor transformed, so callers get
 * nothing back apart from any exception `load` raises.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.fingerprint.FingerprintStoreRepository
import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintRequestBody
import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import java.nio.charset.Charset

class DisableFingerprintRepository(
    datasource: DataSource<BnpDisableFingerprintRequestBody, BnpDisableFingerprintResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<BnpDisableFingerprintRequestBody, BnpDisableFingerprintResponse, Unit>(
    datasource,
    cacheManager,
    exceptionLogger
), FingerprintStoreRepository {

    /**
     * The request carries the device id as is. The token is decoded from bytes to a `String` using
     * UTF-8, and the Java `String` constructor replaces byte sequences that are not valid UTF-8
     * with the replacement character.
     */
    override fun saveFingerprint(fingerprintAuthentication: FingerprintAuthentication) {
        load(
            BnpDisableFingerprintRequestBody (
                deviceId = fingerprintAuthentication.deviceId,
                token = String(fingerprintAuthentication.token, Charset.forName("UTF-8"))
            )
        )
    }

    /**
     * Returning `Nothing?` means these requests never get a cache key.
     */
    override fun buildCacheKey(param: BnpDisableFingerprintRequestBody): Nothing? = null

    /**
     * The result type is `Unit`, so the reply body is discarded.
     */
    override fun transformResponse(response: BnpDisableFingerprintResponse) {
    }

}
