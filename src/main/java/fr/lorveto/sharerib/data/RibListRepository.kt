/*
 * Turns the RIB list response into domain results on top of DataRepository, which supplies load
 * with the data source, cache manager and error reporter. transformResponse maps each JSON entry
 * to a Rib, and the cache key is the fixed RIB_LIST_V2 key whatever the Unit parameter.
 */
package fr.lorveto.sharerib.data

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.sharerib.domain.Rib
import fr.lorveto.sharerib.domain.RibListResult

class RibListRepository(
    dataSource: DataSource<Unit, JsonRibListResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Unit, JsonRibListResponse, RibListResult>(dataSource, cacheManager, exceptionLogger) {

    override fun transformResponse(response: JsonRibListResponse): RibListResult {
        val ribs = response.data.ribs

        // Both a null and an empty list give Success with ribs = null, so callers never receive an
        // empty list.
        return if (ribs.isNullOrEmpty()) {
            RibListResult.Success(ribs = null)
        } else {
            val results = ribs.map { rib ->
                Rib(
                    clientFirstName = rib.clientInfo.firstName ?: "",
                    clientLastName = rib.clientInfo.lastName ?: "",
                    accountNumber = rib.accountInfo.accountNumber,
                    label = rib.accountInfo.label,
                    cryptedIban = rib.accountInfo.encryptedIban,
                    iban = rib.accountInfo.iban
                )
            }

            RibListResult.Success(ribs = results)
        }
    }

    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.RIB_LIST_V2.key

    /**
     * Same as load, but a BnpNetworkException becomes RibListResult.RibListError, and any other
     * exception still propagates.
     */
    fun loadOrEmpty(): RibListResult =
        try {
            load(param = Unit)
        } catch (bnpe: BnpNetworkException) {
            RibListResult.RibListError
        }
}
