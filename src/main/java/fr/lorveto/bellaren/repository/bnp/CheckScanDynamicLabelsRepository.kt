/*
 * Exposes the check-scan dynamic labels as a settings map, loaded through the DataRepository base
 * under one fixed cache key.
 */
package fr.lorveto.bellaren.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.checkscandeposit.dynamiclabels.CheckScanDynamicLabelsResponse
import fr.lorveto.core.checkscan.repository.SettingsSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CheckScanDynamicLabelsRepository constructor(
    dataSource: DataSource<Unit, CheckScanDynamicLabelsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Unit, CheckScanDynamicLabelsResponse, HashMap<String, String>>(
    dataSource,
    cacheManager,
    exceptionLogger
), SettingsSource {

    private companion object {
        private const val CheckScanDynamicLabels = "checkScanDynamicLabels"
    }

    override fun buildCacheKey(param: Unit): String? = CheckScanDynamicLabels
    /**
     * The response is returned unchanged. This compiles only because
     * CheckScanDynamicLabelsResponse is itself a HashMap<String, String>, so the caller receives
     * the same object.
     */
    override fun transformResponse(response: CheckScanDynamicLabelsResponse): HashMap<String, String> =
        response

    /**
     * load(Unit) goes through the DataRepository base with the constant key from buildCacheKey.
     * The method is declared to throw BnpNetworkException.
     */
    @Throws(BnpNetworkException::class)
    override fun getSettings(): Map<String, String> = load(Unit)
}
