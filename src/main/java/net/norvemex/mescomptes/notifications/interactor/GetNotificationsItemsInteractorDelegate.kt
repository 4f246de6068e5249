/*
 * Loads notification items from one of two repositories, chosen by the
 * NOTIFICATIONS_PREFERENCES_V2 flag, and refreshes whichever one is active. With the flag on, V2
 * entities are mapped to NotificationItem through the transformer. With it off, the V1 profile
 * items are returned as they are. Any load that is not a Success yields null.
 */
package net.norvemex.mescomptes.notifications.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity
import net.norvemex.mescomptes.notifications.domain.NotificationItem
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository

class GetNotificationsItemsInteractorDelegate(
    private val repositoryV1: NewProfileNotificationRepository,
    private val repositoryV2: fr.bellaren.gtea.common.repository.get.GetNotificationsRepository,
    private val transformer: NotificationItemMapper,
    private val featureFlipper: fr.lorveto.shared.featureflipper.FeatureFlipper
) {
    /**
     * The flag is read on every call, so flipping it between calls switches the source. A null V2
     * result skips the mapper.
     */
    fun getNotificationItems(): List<NotificationItem>? =
        if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2)) {
            val items = getItemsFromV2()
            items?.let {
                transformer.toNotificationItems(items)
            }
        } else
            getItemsFromV1()

    private fun getItemsFromV1(): List<NotificationItem>? {
        val notificationLoadResult = repositoryV1.loadNotificationProfile()
        return if (notificationLoadResult is NewProfileNotificationRepository.NewProfileNotificationResult.Success) {
            notificationLoadResult.notificationItems
        } else null
    }

    private fun getItemsFromV2(): List<NotificationCreateItemEntity>? {
        val notificationItemsResult = repositoryV2.loadNotifications()
        return when (notificationItemsResult) {
            is fr.bellaren.gtea.common.repository.get.GetNotificationsRepository.Result.Success -> notificationItemsResult.notificationItems
            else -> null
        }
    }

    /**
     * Reads the same flag as getNotificationItems, so it resets the cache of the source that is
     * currently loaded.
     */
    fun refreshPreferences() = if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2))
        repositoryV2.refresh()
    else
        repositoryV1.invalidateCache()
}
