/*
 * Loads the advice feed and turns the network response into an AdviceFeed made of identifiers
 * only. getAdviceFeed hands the work to the inherited load, and the base repository calls the
 * overridden transformResponse and buildCacheKey hooks along the way. The parameter type is Unit,
 * so every call asks for the same data.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.advice.AdviceFeed
import fr.lorveto.core.repository.AdviceRepository
import fr.lorveto.bellaren.network.model.bnp.advice.AdviceFeedResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class AdviceFeedRepository(
        dataSource: DataSource<Unit, AdviceFeedResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<Unit, AdviceFeedResponse, AdviceFeed>(
        dataSource,
        cacheManager,
        exceptionLogger
), AdviceRepository {

    @Throws(SimpleNetworkException::class)
    override fun transformResponse(response: AdviceFeedResponse): AdviceFeed =
            AdviceFeed(response.comex?.id,
                    response.caap.id,
                    response.videos.items.map { it.id })

    @Throws(BnpNetworkException::class)
    override fun getAdviceFeed(): AdviceFeed = load(Unit)

    /**
     * The parameter carries no information, so one constant key serves every call and all callers
     * share a single cache entry.
     */
    override fun buildCacheKey(param: Unit): String = "AdviceFeed"
}
