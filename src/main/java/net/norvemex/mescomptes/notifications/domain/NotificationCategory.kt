/*
 * Groups labelled notification items under one category, with an optional tooltip and a threshold
 * flag.
 */
package net.norvemex.mescomptes.notifications.domain

data class NotificationCategory(
        val label: String,
        val subtitle: String,
        val items: List<NotificationCategoryItem>,
        val greenTooltip: String?,
        val amountThreshold: Boolean
)
