/*
 * Declares a CachedRepository over RopResponse, keyed by BnppNewRopRequestBody and implementing
 * RopEvent. It holds a RopDataMapper, a cache key builder, a ClockedCache and a RopFilter,
 * declares no members of its own and overrides cacheManager as a var.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.repository.ClockedCache
import fr.lorveto.rop.repository.RopCacheKeyBuilder
import fr.lorveto.rop.repository.RopEvent
import fr.lorveto.rop.repository.RopFilter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class RopDataRepository(
    private val ropTransformer: RopDataMapper,
    private val operationsHelper: RopCacheKeyBuilder,
    private val dateRangeRepository: ClockedCache,
    override var cacheManager: CacheManager,
    dataSource: DataSource<BnppNewRopRequestBody, RopResponse>,
    exceptionLogger: ErrorReporter,
    private val instantPositionCheckRepository: RopFilter,
) : CachedRepository<BnppNewRopRequestBody, RopResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), RopEvent
