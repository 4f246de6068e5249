/*
 * Holds ids, a boolean status and optional amount text for a creation.
 */
package fr.bellaren.gtea.common.domain

data class NotificationCreateItemEntity(
    val preferenceId: Int?,
    val notificationId: Int?,
    val status: Boolean,
    val amount: String?,
)
