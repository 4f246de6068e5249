/*
 * Runs a push token update through the shared DataRepository load path, combining a data source, a
 * cache manager and an error reporter, and exposes this as a ScanProcessor.
 */
package fr.lorveto.bellaren.repository.tessi.updatePushToken

import fr.lorveto.core.checkscan.CheckScanUpdatePushTokenConfig
import fr.lorveto.core.checkscan.repository.ScanProcessor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class UpdatePushTokenRepository(dataSource: DataSource<CheckScanUpdatePushTokenConfig, Unit>,
                                cacheManager: CacheManager,
                                exceptionLogger: ErrorReporter) : DataRepository<CheckScanUpdatePushTokenConfig, Unit, Unit>(dataSource, cacheManager, exceptionLogger), ScanProcessor {
    override fun processScan(param: CheckScanUpdatePushTokenConfig) {
        // The result of load is dropped, and processScan returns nothing to its caller.
        load(param)
    }

    /**
     * No per-config key is built, because every config maps to null.
     */
    override fun buildCacheKey(param: CheckScanUpdatePushTokenConfig): String? {
        return null
    }

    /**
     * The response is Unit, so there is nothing to transform.
     */
    override fun transformResponse(response: Unit) {
    }
}
