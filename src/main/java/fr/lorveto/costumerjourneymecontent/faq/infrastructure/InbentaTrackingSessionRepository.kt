/*
 * Fetches a tracking session through the inherited DataRepository load and keeps only its
 * sessionToken, which getApiKey hands out as the FaqKeyProvider key.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class InbentaTrackingSessionRepository(dataSource: DataSource<Unit, JsonInbentaTrackingResponse>,
									   cacheManager: CacheManager,
									   exceptionLogger: ErrorReporter,
									   ) :
	DataRepository<Unit, JsonInbentaTrackingResponse, String>(dataSource, cacheManager, exceptionLogger),
	FaqKeyProvider {

	override fun getApiKey() = load(Unit)

	/**
	 * With a Unit parameter, no call ever yields a cache key.
	 */
	override fun buildCacheKey(param: Unit): String? = null

	/**
	 * All other fields of the response are dropped.
	 */
	override fun transformResponse(response: JsonInbentaTrackingResponse): String {
		return response.sessionToken
	}
}
