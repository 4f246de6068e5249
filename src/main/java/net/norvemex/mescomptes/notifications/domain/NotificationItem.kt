/*
 * Holds one preference's active state and id, with an optional name, threshold amount and
 * notification id.
 */
package net.norvemex.mescomptes.notifications.domain

import java.math.BigDecimal

data class NotificationItem(
        val isActive: Boolean,
        val notificationPreferenceName: String?,
        val preferenceId: String,
        val thresholdAmount: BigDecimal?,
        val notificationId: Int?
)
