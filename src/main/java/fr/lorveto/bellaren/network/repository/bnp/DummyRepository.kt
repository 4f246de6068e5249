/*
 * Sends a request with no parameter each time refresh is called, through the repository base's
 * load. The response is handed to an empty hook and dropped. buildCacheKey returns null for every
 * call, so this repository supplies no cache key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.aggregation.repository.Refreshable
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class DummyRepository(dataSource: DataSource<Unit, DummyResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) : ResponseRepository<Unit, DummyResponse, Unit>(dataSource, cacheManager, exceptionLogger), Refreshable {

    override fun transformResponse(response: DummyResponse) = onDummyResponse(response)

    open fun onDummyResponse(response: DummyResponse) {
        // nothing to handle in a dummy response
    }

    override fun buildCacheKey(param: Unit): String? {
        return null
    }

    /**
     * The request's only effect is in load itself, since the response is discarded.
     */
    override fun refresh() {
        load(Unit)
    }

}
