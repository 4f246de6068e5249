/*
 * Wraps the cached repository to send a notification update and return only the server's message
 * text. BnpNetworkException becomes null, so callers see that failure as an absent message; any
 * other exception still propagates.
 */
package fr.bellaren.gtea.common.gteaupdate

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NotificationGteaUpdateRepository(
    dataSource: DataSource<NotificationGteaUpdateRequest, JsonNotificationGteaUpdateResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<NotificationGteaUpdateRequest, JsonNotificationGteaUpdateResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun sendNotificationRequest(
        notificationGteaRequest: NotificationGteaUpdateRequest
    ): String? {
        return try {
            // Only the message field of the mapped response reaches the caller.
            this.fetchAndTransform(notificationGteaRequest, null) { it.message }
        } catch (exception: BnpNetworkException) {
            null
        }
    }
}
