/*
 * Reads an SCA status string through the shared DataRepository base, which receives the data
 * source, cache manager and error reporter, and turns network failures into null.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories

import fr.lorveto.app2app.aisp.preparation.repository.PhoneNumberResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ScaStatusRepository(
    dataSource: DataSource<Unit, PhoneNumberResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter

) : DataRepository<Unit, PhoneNumberResponse, String>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Returns null for every call, so no key is derived from the Unit parameter.
     */
    override fun buildCacheKey(param: Unit): String? = null

    override fun transformResponse(response: PhoneNumberResponse): String {
        return response.data.statusData.status
    }

    /**
     * Only BnpNetworkException becomes null; other exceptions propagate.
     */
    fun getScaStatus(): String? {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            null
        }
    }
}
