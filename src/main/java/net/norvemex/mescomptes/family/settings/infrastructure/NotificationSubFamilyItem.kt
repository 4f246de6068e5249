/*
 * Models the two kinds of rows a notification category shows. A SimpleItem wraps one category item
 * with its on/off state, and a ThresholdItem pairs the above and below thresholds under a label
 * resource id with one shared state.
 */
package net.norvemex.mescomptes.family.settings.infrastructure

import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryThresholdItem

sealed class NotificationSubFamilyItem {

    data class SimpleItem(
        val categoryItem: NotificationCategoryItem,
        val isActive:Boolean
    ) : NotificationSubFamilyItem()

    data class ThresholdItem(
        val categoryLabel: Int,
        val aboveThreshold: NotificationCategoryThresholdItem,
        val belowThreshold : NotificationCategoryThresholdItem,
        val isActive: Boolean
    ) : NotificationSubFamilyItem()
}
