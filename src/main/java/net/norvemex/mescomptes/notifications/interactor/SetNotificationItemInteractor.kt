/*
 * Turns category toggles into preference updates and keeps the shared NotificationEntitiesManager
 * in step. Each toggle builds two selections, numeric notification ids (only under
 * NOTIFICATIONS_PREFERENCES_V2) and string preference keys, and stores them in fields that
 * submitUpdate then sends. While dirty is false, a toggle is only remembered as subcategoryIndex
 * and reverted in the view. It is sent as an enable by submitChanges once dirty is true. While
 * dirty is false, submitChanges instead resends the checked subcategories of every checked
 * category.
 */
package net.norvemex.mescomptes.notifications.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemsPresenter
import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager

class SetNotificationItemInteractor(
    private val notificationsItemsInteractorDelegate: GetNotificationsItemsInteractorDelegate,
    private val inMemory: NotificationEntitiesManager,
    private val interactor: NotificationPreferenceInteractor,
    private val presenter: NotificationItemsPresenter,
    private val featureFlipper: fr.lorveto.shared.featureflipper.FeatureFlipper
) {
    /**
     * Only rebuilt and read when the V2 flag is on.
     */
    private var selectedIds = listOf<Int>()
    private var selectedKeys = listOf<String>()

    /**
     * Enables the category remembered in subcategoryIndex. An index of -1 or one outside the list
     * does nothing. On success the index resets to -1, so the category is sent once. On failure
     * the index stays.
     */
    private fun submitSelectedCategory() {
        inMemory.subcategoryIndex.let { selectedPosition ->
            if (selectedPosition in inMemory.notificationEntities.indices) {
                val category = inMemory.notificationEntities[selectedPosition]
                if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2)) {
                    selectedIds = getPreferenceIds(category, true)
                }
                selectedKeys = getPreferenceKeys(category, true)
                when (submitUpdate(true)) {
                    NotificationUpdateResult.Success -> {
                        inMemory.updatePreferences(true, selectedPosition, selectedKeys)
                        inMemory.subcategoryIndex = -1
                    }
                    else -> presenter.showError()
                }.exhaustive
            }
        }
    }

    /**
     * Each checked subcategory of every checked category gets its own call with isEnabled false. A
     * category with 3 subcategories triggers 3 calls and up to 3 error displays.
     */
    private fun submitAllCategories() = inMemory.notificationEntities.forEachIndexed { index: Int, notificationCategory: NotificationCategory ->
        if (notificationCategory.isChecked) {
            notificationCategory.subCategories.forEach {
                val checked = it.subSubCategories.filter { subCategory -> subCategory.isChecked }
                if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2)) {
                    selectedIds = checked.mapNotNull { subCategory -> subCategory.notificationId }
                }
                // Like the ids, the keys cover only this subcategory.
                selectedKeys = checked.map { it.preferenceId }

                when (submitUpdate(false)) {
                    NotificationUpdateResult.Success -> inMemory.updatePreferences(false, index, selectedKeys)
                    else -> presenter.showError()
                }.exhaustive
            }
        }
    }

    /**
     * With isEnabled true it collects the unchecked items to switch on; with false it collects the
     * checked ones to switch off. Null notificationIds are dropped.
     */
    private fun getPreferenceIds(category: NotificationCategory, isEnabled: Boolean): List<Int> {
        // Enabling the "Solde" category only targets its "Solde débiteur" subcategory
        return if (isEnabled && category.label == "Solde") {
            // Takes every item of that subcategory, checked or not. If no such subcategory exists,
            // the result is empty.
            category.subCategories.find { it.label == "Solde débiteur" }?.subSubCategories?.mapNotNull { it.notificationId }
        } else {
            val ids = mutableListOf<Int>()
            category.subCategories.forEach { subcategory ->
                ids.addAll(subcategory.subSubCategories.filter { it.isChecked == !isEnabled }.mapNotNull { it.notificationId })
            }
            ids
        } ?: emptyList()
    }

    /**
     * Makes the same selection as getPreferenceIds over preferenceId. Unlike the ids, a Solde
     * category without a Solde débiteur subcategory keeps the keys built by the filter.
     */
    private fun getPreferenceKeys(category: NotificationCategory, isEnabled: Boolean): List<String> {
        val keys = mutableListOf<String>()
        category.subCategories.forEach { subcategory ->
            keys.addAll(subcategory.subSubCategories.filter { it.isChecked == !isEnabled }.map { it.preferenceId })
        }

        // Enabling the "Solde" category only targets its "Solde débiteur" subcategory
        if (isEnabled && category.label == "Solde") {
            category.subCategories.find { it.label == "Solde débiteur" }?.let {
                keys.clear()
                keys.addAll(it.subSubCategories.map { debitor -> debitor.preferenceId })
            }
        }

        return keys
    }

    /**
     * Under V2 the ids and keys go out as a pair; otherwise only the keys are sent.
     */
    private fun submitUpdate(isEnabled: Boolean) = if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2))
        interactor.resolveNotificationsAndPreferences(isEnabled, selectedIds to selectedKeys)
    else
        interactor.resolvePreferences(selectedKeys, isEnabled)

    /**
     * With dirty true it sends the one remembered category; with false it resends the checked
     * subcategories of all categories.
     */
    fun submitChanges() = if (inMemory.dirty) submitSelectedCategory() else submitAllCategories()

    fun setItemEnabled(isEnabled: Boolean, position: Int) {
        if (!inMemory.dirty) {
            // The request waits for submitChanges, and the switch in the view is put back.
            inMemory.subcategoryIndex = position
            presenter.onItemStatusChanged(!isEnabled, position)
        } else {
            // Update model
            val category = inMemory.notificationEntities[position]
            if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2)) {
                selectedIds = getPreferenceIds(category, isEnabled)
            }
            selectedKeys = getPreferenceKeys(category, isEnabled)

            when (submitUpdate(isEnabled)) {
                NotificationUpdateResult.Success -> {
                    // The active source is refreshed, then the in-memory model and the view
                    // receive the change.
                    notificationsItemsInteractorDelegate.refreshPreferences()
                    inMemory.updatePreferences(isEnabled, position, selectedKeys)
                    presenter.submitItem(isEnabled, position, category.label, selectedKeys)
                }
                else -> {
                    presenter.showError()
                    // On failure the switch in the view returns to its previous state.
                    presenter.onItemStatusChanged(!isEnabled, position)
                }
            }.exhaustive
        }
    }

    fun clearSelection() {
        // -1 matches no index, so submitSelectedCategory skips until a new position is set.
        inMemory.subcategoryIndex = -1
    }

    companion object
}
