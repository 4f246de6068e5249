/*
 * Holds the notification and a flag choosing the status instead of the amount as the field to
 * update.
 */
package fr.bellaren.gtea.common.repository.update

import fr.bellaren.gtea.common.domain.NotificationUpdateItemEntity

data class NotificationUpdateRequestParam(
    val notification: NotificationUpdateItemEntity,
    val isStatus: Boolean
)
