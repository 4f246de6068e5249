/*
 * Sends a notification-creation request through the cached data source and turns the JSON reply
 * into a NotificationGteaCreate holding an event id and the device app key. Any
 * BnpNetworkException, including GteaCreateException raised when no event id can be found, is
 * logged against the request's device app key and becomes a null result.
 */
package fr.bellaren.gtea.home.repository.gteacreate

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.bellaren.gtea.home.domain.NotificationGteaCreate

class GteaCreateRepository(
    dataSource: DataSource<NotificationGteaCreateRequest, JsonNotificationGteaCreateResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<NotificationGteaCreateRequest, JsonNotificationGteaCreateResponse >(
    dataSource, cacheManager, exceptionLogger
) {

    fun createNotification(notificationGteaCreateRequest: NotificationGteaCreateRequest): NotificationGteaCreate? {
        return try {
            fetchAndTransform(notificationGteaCreateRequest, null) { notification ->
                notification.eventId?.let {
                    NotificationGteaCreate(
                        eventId = it,
                        deviceAppKey = notification.deviceAppKey
                    )
                } ?: run {
                    // Fall back to the event id embedded in the message text
                    if (notification.message.contains(EXTRACT_EVENT_ID)) {
                        // For the message "Done EventId : 42 ok", substringAfter gives "42 ok" and
                        // substringBefore gives "42". With no space after the id, the whole
                        // remainder is kept.
                        NotificationGteaCreate(
                            eventId = notification.message.substringAfter(EXTRACT_EVENT_ID).substringBefore(SPLITTER),
                            deviceAppKey = notification.deviceAppKey
                        )
                    } else throw GteaCreateException()
                }
            }
        } catch (exception: BnpNetworkException) {
            // The tag carries the request's device app key, so logged failures can be tied to a
            // device.
            exceptionLogger.logException(throwable = exception, tag = "Token ${notificationGteaCreateRequest.deviceAppKey}", message = null)
            null
        }
    }

    companion object {
        private const val EXTRACT_EVENT_ID = "EventId : "
        private const val SPLITTER = " "
    }
}
