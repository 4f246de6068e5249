/*
 * Universes repository built on DataRepository. It supplies the mapper-based transform and a null
 * cache key, and turns network failures into Unavailable.
 */
package fr.lorveto.cashback.core.universes.repository

import fr.lorveto.cashback.core.universes.domain.CashbackUniversesResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CashbackUniversesRepository(
    val transformer: CashbackUniverseMapper,
    dataSource: DataSource<@JvmSuppressWildcards Unit, JsonCashbackUniversesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonCashbackUniversesResponse, CashbackUniversesResult>(dataSource, cacheManager, exceptionLogger) {

    fun loadUniverses(): CashbackUniversesResult {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            CashbackUniversesResult.Unavailable
        }
    }

    /**
     * Unit carries nothing to key on, so null is returned for every call.
     */
    override fun buildCacheKey(param: Unit): String? = null

    override fun transformResponse(response: JsonCashbackUniversesResponse): CashbackUniversesResult = transformer.toUniverses(response)
}
