/*
 * Loads address elements through DataRepository and joins them into one multi-line Address2. It
 * reports any failure as AddressResult.Failure.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.costumerjourneymecontent.prestep.domain.Address2
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class PrcInfosRepositoryImpl(
    dataSource: DataSource<IuoAddressElementRequest, JsonPrcInfosResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<IuoAddressElementRequest, JsonPrcInfosResponse, Address2>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Throwable is caught, so every failure, errors included, collapses into the same Failure,
     * which carries no cause.
     */
    fun fetchPrcInfos(iuoAddressElement: String) =
        try {
            AddressResult.Success(load(IuoAddressElementRequest(iuoAddressElement)))
        } catch (e: Throwable) {
            AddressResult.Failure
        }

    /**
     * Key includes the request, so each address element gets its own cache entry.
     */
    override fun buildCacheKey(param: IuoAddressElementRequest) = "WS_CLAIM_V2_PRCINFOS_$param"

    /**
     * Blank values and values whose first character is '-' are dropped, then the rest are sorted
     * by key, trimmed and joined. For example, (2,"  Paris "), (1,"12 rue") and (3,"-x") give "12
     * rue\nParis". The dash test runs before trimming, so " -x" would be kept.
     */
    override fun transformResponse(response: JsonPrcInfosResponse): Address2 = Address2(
        response.message
            .asSequence()
            .filter { !it.value.isNullOrBlank() && it.value?.get(0) != '-' }
            .sortedBy { it.key }
            .map { it.value!!.trim() }
            .joinToString("\n")
    )
}
