/*
 * Forwards each notification-settings user action straight to the interactor, one call per method,
 * with no logic of its own. setThresholds goes to resetThresholds, while setThresholdsActive
 * passes the on/off status on to updateThresholds.
 */
package net.norvemex.mescomptes.family.settings.infrastructure

import net.norvemex.mescomptes.family.settings.interactor.NotificationSettingsInteractor
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryThresholdItem

class NotificationSettingsController(
    private val interactor: NotificationSettingsInteractor
) {

    fun updateCategory(categoryId: Int) {
        interactor.onCategoryClick(categoryId)
    }

    fun setSubFamilyStatus(notificationCategoryItem: NotificationCategoryItem, status: Boolean) {
        interactor.updateNotificationStatus(notificationCategoryItem, status)

    }

    fun setThresholds(aboveThreshold: NotificationCategoryThresholdItem, belowThreshold: NotificationCategoryThresholdItem) {
        interactor.resetThresholds(aboveThreshold, belowThreshold)
    }

    /**
     * Both thresholds travel with a single status, matching the one merged threshold row the
     * presenter builds.
     */
    fun setThresholdsActive(aboveThreshold: NotificationCategoryThresholdItem, belowThreshold: NotificationCategoryThresholdItem, status: Boolean) {
        interactor.updateThresholds(aboveThreshold, belowThreshold, status)
    }
}
