/*
 * Describes one notification option, linking its label to preference ids and optional notification
 * ids.
 */
package net.norvemex.mescomptes.notifications.domain

data class NotificationCategoryItem(
        val label: String,
        val preferenceIds: List<String>,
        val notificationIds: List<Int>?,
        val description: String?,
        val learnMore: String?
)
