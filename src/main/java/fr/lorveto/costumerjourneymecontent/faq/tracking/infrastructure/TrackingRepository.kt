/*
 * Implements the interactor-level tracking repository on top of DataRepository: each code becomes
 * a click tracking request that is loaded through the data source. The response type is Unit, so
 * nothing is transformed.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

internal class TrackingRepository(
    dataSource: DataSource<JsonInbentaTrackingRequest, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<JsonInbentaTrackingRequest, Unit, Unit>(dataSource, cacheManager, exceptionLogger),
    fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingRepository {

    /**
     * Every call wraps the code in a request whose type is click, then returns whatever load gives
     * back.
     */
    override fun trackCode(code: String) = load(JsonInbentaTrackingRequest("click", JsonInbentaTrackingData(code)))

    /**
     * No cache key is produced for any request, whatever its code.
     */
    override fun buildCacheKey(param: JsonInbentaTrackingRequest): String? = null

    override fun transformResponse(response: Unit) = Unit

    companion object
}
