/*
 * Turns notification settings events into work on shared state and collaborators. A category click
 * reads the category from the in-memory entity list, hands its label and subcategories to the
 * presenter, then records its position in that same manager. Status and threshold changes are
 * passed unchanged to the update delegate, and each method returns whatever the delegate returns.
 */
package net.norvemex.mescomptes.family.settings.interactor

import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsPresenter
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryThresholdItem
import net.norvemex.mescomptes.notifications.interactor.NotificationCategory
import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager

class NotificationSettingsInteractor(
    private val inMemory: NotificationEntitiesManager,
    private val presenter: NotificationSettingsPresenter,
    private val updateDelegate: FamilyNotificationSettingsInteractor
) {

    fun onCategoryClick(categoryPosition: Int) {
        // Precondition: categoryPosition must index an entry of notificationEntities that is a
        // NotificationCategory, otherwise the list access or the cast throws before anything is
        // shown or stored.
        val item = inMemory.notificationEntities[categoryPosition] as NotificationCategory
        presenter.updateCategory(item.label, item.subCategories)
        // The index is written only after the presenter call returns, so the stored selection
        // changes only once the category has been handed over for display.
        inMemory.entityIndex = categoryPosition
    }

    fun updateNotificationStatus(notificationCategoryItem: NotificationCategoryItem, newStatus: Boolean) =
        updateDelegate.setCategoryStatus(notificationCategoryItem, newStatus)

    fun resetThresholds(aboveThreshold: NotificationCategoryThresholdItem, belowThreshold: NotificationCategoryThresholdItem) =
        updateDelegate.setThresholds(aboveThreshold, belowThreshold)

    fun updateThresholds(aboveThreshold: NotificationCategoryThresholdItem, belowThreshold: NotificationCategoryThresholdItem, newStatus: Boolean) =
        updateDelegate.setThresholdStatus(aboveThreshold, belowThreshold, newStatus)

}
