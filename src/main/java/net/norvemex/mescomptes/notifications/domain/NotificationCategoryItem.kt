package net.norvemex.mescomptes.notifications.domain

/**
 * One alert row; it may map to several preference ids at once.
 */
data class NotificationCategoryItem(
        val alertLabel: String,
        val alertPreferenceIds: List<String>,
        val alertNotificationIds: List<Int>?,
        val alertDescription: String?,
        val alertLinklearnMore: String?
)
