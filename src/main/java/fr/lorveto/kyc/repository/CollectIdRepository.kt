/*
 * Exposes the collect id for an origin through the cached repository, using the data source and
 * cache manager given to the base class.
 */
package fr.lorveto.kyc.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.ServiceException

class CollectIdRepository(
    dataSource: DataSource<String, JsonGetCollectIdResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonGetCollectIdResponse>(dataSource, cacheManager, exceptionLogger) {

        @Throws(ServiceException::class)
        fun getCollectIdByOrigin(origin: String) : String {
            // The second argument differs per origin, for example "getCollectIdKyc" plus "web".
            // The lambda pulls data.collectId out of the mapped response.
            return fetchAndTransform<String>(origin, "getCollectIdKyc"+origin, { json -> json.data.collectId})
        }
}
