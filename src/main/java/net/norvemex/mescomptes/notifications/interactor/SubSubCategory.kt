package net.norvemex.mescomptes.notifications.interactor

import java.math.BigDecimal

data class SubSubCategory(
    val preferenceId: String,
    val isChecked: Boolean,
    val thresholdAmount: BigDecimal?,
    val notificationId: Int?
)

/** The name the entities manager reads this class under. */
typealias NotificationSubSubCategory = SubSubCategory
