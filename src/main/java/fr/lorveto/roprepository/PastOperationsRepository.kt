/*
 * Declares a CachedRepository over RopResponse, keyed by BnppNewRopRequestBody, that also
 * implements RopSorter. It holds a transformer, a cache key builder and a clock, and it overrides
 * cacheManager as a var.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.repository.RopCacheKeyBuilder
import fr.lorveto.rop.repository.RopSorter
import fr.lorveto.roprepository.model.RopTransformerHolder
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import java.util.concurrent.TimeUnit
import org.threeten.bp.Clock

class PastOperationsRepository(
    private val pastOperationsTransformer: RopTransformerHolder,
    private val operationsHelper: RopCacheKeyBuilder,
    private val clock: Clock,
    override var cacheManager: CacheManager,
    dataSource: DataSource<BnppNewRopRequestBody, RopResponse>,
    exceptionLogger: ErrorReporter
) : CachedRepository<BnppNewRopRequestBody, RopResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), RopSorter {

    companion object {
        /**
         * Ten seconds in milliseconds, which is 10000.
         */
        val TEN_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(10L)
    }
}
