package net.norvemex.mescomptes.notifications.domain

/**
 * A category grouping alert items; isAmountThreshold marks one whose items carry amounts.
 */
data class NotificationCategory(
        val notificationCategoryItemLabel: String,
        val notificationCategoryItemSubtitle: String,
        val notificationCategoryItem: List<NotificationCategoryItem>,
        val notificationCategoryGreenTooltip: String?,
        val isAmountThreshold: Boolean
)
