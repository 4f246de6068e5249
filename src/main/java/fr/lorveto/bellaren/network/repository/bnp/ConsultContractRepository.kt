/*
 * Updates a contract's contact phone and mail through the inherited `load`, then drops the cached
 * consult entry for that contract. Replies have no cache key and no transformed result.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse

internal class ConsultContractRepository(
    dataSource: DataSource<UpdateContractParam, DummyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    ResponseRepository<UpdateContractParam, DummyResponse, Unit>(
        dataSource,
        cacheManager,
        exceptionLogger
    ), ContactUpdateRepository {

    override fun updateContact(id: String, phone: String?, mail: String?) {
        // The cache entry is removed only after `load` returns. If `load` throws, the cached entry
        // is left in place.
        load(UpdateContractParam(id, phone, mail))
        // The key text must match exactly, including the spaces around the colon. For example, id
        // `A1` removes `"consultContract : A1"`.
        cacheManager.remove("consultContract : $id")
    }

    /**
     * `Nothing?` allows only null, so these requests never get a cache key.
     */
    override fun buildCacheKey(param: UpdateContractParam): Nothing? = null

    override fun transformResponse(response: DummyResponse) {
    }
}
