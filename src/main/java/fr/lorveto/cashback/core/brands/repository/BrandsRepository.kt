/*
 * Adapts the generic DataRepository to brands by giving it a cache key per universe and a
 * conversion from the JSON response to CashbackBrandsState. loadBrands goes through the inherited
 * load with the universe id as the parameter.
 */
package fr.lorveto.cashback.core.brands.repository

import fr.lorveto.cashback.core.brands.domain.CashbackBrandsState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class BrandsRepository(
    dataSource: DataSource<String?, JsonCashbackBrandsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val brandsTransformer: BrandsTransformer,
) : DataRepository<String?, JsonCashbackBrandsResponse, CashbackBrandsState>(
    dataSource, cacheManager, exceptionLogger
) {

    /**
     * Loads the Cashback brands of the given universe.
     * Returns [CashbackBrandsState.Idle] when a [BnpNetworkException] occurs.
     */
    fun loadBrands(universeId: String?): CashbackBrandsState {
        return try {
            load(universeId)
        } catch (e: BnpNetworkException) {
            CashbackBrandsState.Idle
        }
    }

    /**
     * Each universe gets its own cache entry, separate from the unfiltered list. A null id yields
     * the bare endpoint key, and "42" yields that key followed by "_42".
     */
    override fun buildCacheKey(param: String?) =
        param?.let { "${BRANDS_ENDPOINT}_$param" } ?: BRANDS_ENDPOINT

    /**
     * Always produces Success, so Idle reaches callers only through the catch in loadBrands.
     */
    override fun transformResponse(response: JsonCashbackBrandsResponse): CashbackBrandsState {
        return brandsTransformer.toBrands(response)
    }

    companion object {
        private val BRANDS_ENDPOINT = ServiceEndpoint.WS_CASHBACK_BRANDS.key
    }
}
