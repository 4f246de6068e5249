/*
 * Loads the notification preferences through the inherited cached fetch and turns them into domain
 * entities wrapped in a Success or Failure result. loadNotifications maps each JSON item with the
 * mapper and keeps only the items it accepts. refresh removes the cache entry stored under the
 * same endpoint key.
 */
package fr.bellaren.gtea.common.repository.get

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity

/**
 * This class is responsible for loading notifications categories with their associated
 * identifiers, activation state and threshold.
 */
class GetNotificationsRepository(
    dataSource: DataSource<Unit, List<JsonNotificationItem>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val builder: JsonNotificationItemMapper
) : CachedRepository<Unit, List<JsonNotificationItem>>(dataSource, cacheManager, exceptionLogger) {

    fun loadNotifications(): Result =
        try {
            // Items the mapper rejects (those with no ACTIVATION attribute) are dropped, so
            // Success may hold fewer entries than the response, or none at all.
            fetchAndTransform(Unit, ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF_V2.key) { items ->
                items.mapNotNull { item ->
                    builder.toDomain(item)
                }.let { notificationCreateItems ->
                    Result.Success(notificationCreateItems)
                }
            }!!
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException becomes Failure; any other exception, including the one
            // raised by !! on a null result, reaches the caller.
            Result.Failure
        }

    sealed class Result {
        data class Success(val notificationItems: List<NotificationCreateItemEntity>) :
            Result()

        object Failure : Result()
    }

    /**
     * The key must match the one used by loadNotifications, or this would clear a different entry.
     */
    fun refresh() = cacheManager.remove(ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF_V2.key)
}
