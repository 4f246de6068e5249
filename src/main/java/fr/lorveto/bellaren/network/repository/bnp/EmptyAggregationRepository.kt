/*
 * Lets an aggregation synchronization trigger a request whose response carries no data.
 * synchronize issues load(Unit) through the ResponseRepository base, and transformResponse ignores
 * the DummyResponse. The cache key is always null.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.aggregation.repository.Synchronizable
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class EmptyAggregationRepository(dataSource: DataSource<Unit, DummyResponse>,
                                 cacheManager: CacheManager,
                                 exceptionLogger: ErrorReporter,
) :
        ResponseRepository<Unit, DummyResponse, Unit>(dataSource, cacheManager, exceptionLogger), Synchronizable {

    override fun synchronize() {
        load(Unit)
    }

    override fun transformResponse(response: DummyResponse) {
        /* NOP */
    }

    override fun buildCacheKey(param: Unit): String? = null
}
