/*
 * Pairs a category item with an amount that may be absent.
 */
package net.norvemex.mescomptes.notifications.domain

import java.math.BigDecimal

data class NotificationCategoryThresholdItem(
        val category: NotificationCategoryItem,
        val amount: BigDecimal?
)
