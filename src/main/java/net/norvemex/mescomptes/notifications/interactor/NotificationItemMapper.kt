/*
 * Maps create-item entities one for one, in order, into domain notification items. The preference
 * id is turned into a string and, when an amount is present, it is wrapped in a BigDecimal, while
 * an absent amount stays null.
 */
package net.norvemex.mescomptes.notifications.interactor

import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity
import net.norvemex.mescomptes.notifications.domain.NotificationItem
import java.math.BigDecimal

class NotificationItemMapper {
    fun toNotificationItems(notificationItemsV2: List<NotificationCreateItemEntity>): List<NotificationItem> {
        return notificationItemsV2.map { notificationItems ->
            NotificationItem(
                notificationItems.status,
                null,
                notificationItems.preferenceId.toString(),
                notificationItems.amount?.let { BigDecimal(it) },
                notificationItems.notificationId
            )
        }
    }
}
