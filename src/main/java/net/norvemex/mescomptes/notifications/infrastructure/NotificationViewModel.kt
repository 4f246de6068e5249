/*
 * Display state for one category, built by NotificationsPresenter; categorySwitch is the only
 * mutable field, so it can change after construction.
 */
package net.norvemex.mescomptes.notifications.infrastructure

data class NotificationViewModel(
        val categoryLabel: String,
        val categorySubtitle: String,
        var categorySwitch: Boolean,
        val categoryMoreInfo: Boolean,
        val categoryMoreInfoText: String,
        val subCategories: List<SubCategoryViewModel>,
        val greenTooltip: String?,
        val extraInfoText: String?
)
