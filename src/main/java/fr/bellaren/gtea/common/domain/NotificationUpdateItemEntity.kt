/*
 * Same as the create item minus the preference id, used for updates.
 */
package fr.bellaren.gtea.common.domain

data class NotificationUpdateItemEntity(
    val notificationId: Int?,
    val status: Boolean,
    val amount: String?,
)
