/*
 * Wraps the invalidation data source in a CachedRepository. invalidateEvent passes the event id to
 * fetchAndTransform and maps the response to its deviceAppKey.
 */
package fr.bellaren.gtea.common.gteainvalidate

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NotificationGteaInvalidateRepository(
    dataSource: DataSource<String, JsonNotificationGteaInvalidateResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : CachedRepository<String, JsonNotificationGteaInvalidateResponse>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger,
) {
    fun invalidateEvent(eventId: String): String? =
        try {
            fetchAndTransform(eventId, null) {
                it.deviceAppKey
            }
        } catch (e: BnpNetworkException) {
            // A network failure reported as BnpNetworkException gives null, the same result a
            // caller gets when no key comes back.
            null
        }
}
