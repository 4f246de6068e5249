/*
 * Applies a user's changes to family notification settings: the two threshold amounts, the on/off
 * state of one category, and the on/off state of a threshold pair. Every public entry point checks
 * the NOTIFICATIONS_PREFERENCES_V2 flag on each call. It then takes a V1 path through
 * NotificationPreferenceRepository, or a V2 path that creates or updates notifications depending
 * on whether the category's notificationIds contain 0. Requests are sent once per preference id
 * and their results are collected. Success handlers update NotificationEntitiesManager, then the
 * presenter, then ask the delegate to refresh preferences. Failure handlers touch only the
 * presenter, putting the previous state back on screen.
 */
package net.norvemex.mescomptes.family.settings.interactor

import java.math.BigDecimal
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity
import fr.bellaren.gtea.common.domain.NotificationUpdateItemEntity
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRepository
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsPresenter
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryThresholdItem
import net.norvemex.mescomptes.notifications.interactor.GetNotificationsItemsInteractorDelegate
import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceRepository

/**
 * Holds no mutable state of its own: in-memory notification state lives in inMemory, and the
 * screen is driven through presenter.
 */
class FamilyNotificationSettingsInteractor(
        private val featureFlipper: FeatureFlipper,
        private val setRepository: NotificationPreferenceRepository,
        private val inMemory: NotificationEntitiesManager,
        private val presenter: NotificationSettingsPresenter,
        private val notificationsItemsInteractorDelegate: GetNotificationsItemsInteractorDelegate,
        private val preferenceRepositoryV2: NotificationUpdateRepository,
        private val createRepositoryV2: CreateNotificationRepository) {

    /**
     * Each item pairs a category with a nullable amount. A null amount means that threshold is
     * switched off, and that null becomes status false with the amount text "0".
     */
    fun setThresholds(aboveThreshold: NotificationCategoryThresholdItem,
                      belowThreshold: NotificationCategoryThresholdItem) {
        if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2)) {
            setThresholdsV2(aboveThreshold, belowThreshold)
        } else {
            setThresholdsV1(aboveThreshold, belowThreshold)
        }
    }

    private fun setThresholdsV2(aboveThresholdItem: NotificationCategoryThresholdItem,
                                belowThresholdItem: NotificationCategoryThresholdItem) {

        // categories and amounts are parallel lists, with index 0 for the above item and index 1
        // for the below item, so amounts[i] always belongs to categories[i].
        val categories = listOf(aboveThresholdItem.category, belowThresholdItem.category)
        val amounts = listOf(aboveThresholdItem.amount, belowThresholdItem.amount)

        // Each of the two categories is sent and resolved separately. One category can therefore
        // be stored while the other is reverted. On success only that category and its amount are
        // stored, but the presenter still receives both full items.
        categories.forEachIndexed { i, categoryItem ->
            // a 0 id marks notifications to create rather than update
            if (categoryItem.notificationIds?.contains(0) == true) {
                categoryItem.preferenceIds.map {
                    // For example, an amount of 150.00 becomes status true with the amount
                    // "150.00", and a null amount becomes status false with "0". The third
                    // argument to NotificationCreateItemEntity is left null.
                    createRepositoryV2.createNotification(
                            NotificationCreateItemEntity(preferenceId = it.toInt(),
                                    null,
                                    status = amounts[i] != null,
                                    amount = amounts[i]?.toString() ?: "0"),
                            isStatus = false, null)
                }.ifAllCreateSucceeded(
                        allSuccess = { updateCategoryThresholds(listOf(amounts[i]), listOf(categoryItem), aboveThresholdItem, belowThresholdItem) },
                        anyFailure = { updateThresholds(aboveThresholdItem, belowThresholdItem) })
            } else {
                // If notificationIds is null or shorter than preferenceIds, getOrNull makes the
                // missing positions send a null notificationId.
                categoryItem.preferenceIds.mapIndexed { j, _ ->
                    // Each request in this map carries the notificationId at the same index as the
                    // preference id being mapped.
                    preferenceRepositoryV2.updateNotification(
                            NotificationUpdateItemEntity(
                                    notificationId = categoryItem.notificationIds?.getOrNull(j),
                                    amount = amounts[i]?.toString() ?: "0",
                                    status = amounts[i] != null),
                            isStatus = false)
                }.ifAllUpdateSucceeded(
                        allSuccess = { updateCategoryThresholds(listOf(amounts[i]), listOf(categoryItem), aboveThresholdItem, belowThresholdItem) },
                        anyFailure = { updateThresholds(aboveThresholdItem, belowThresholdItem) })
            }
        }
    }

    private fun setThresholdsV1(aboveThresholdItem: NotificationCategoryThresholdItem,
                                belowThresholdItem: NotificationCategoryThresholdItem) {

        val categories = listOf(aboveThresholdItem.category, belowThresholdItem.category)
        val amounts = listOf(aboveThresholdItem.amount, belowThresholdItem.amount)

        // V1 flattens the preference ids of both categories into one list, so a single outcome
        // decides for both: both are stored, or the presenter is reverted for both.
        categories.flatMapIndexed { i, categoryItem ->

            categoryItem.preferenceIds.map {
                // Arguments are the preference id, the enabled flag (true when an amount is
                // present) and the amount as text.
                setRepository.updatePreferenceWithThreshold(it,
                        amounts[i] != null, amounts[i]?.toString() ?: "0")
            }
        }.ifAllNotificationsSucceeded(

                allSuccess = {
                    updateCategoryThresholds(amounts, categories, aboveThresholdItem, belowThresholdItem)
                },
                anyFailure = {
                    updateThresholds(aboveThresholdItem, belowThresholdItem)
                })
    }

    /**
     * Requires amounts to have at least as many entries as categories, matched by index. V2 passes
     * one of each; V1 passes both. Each category is stored as checked exactly when its amount is
     * not null.
     */
    private fun updateCategoryThresholds(amounts: List<BigDecimal?>, categories: List<NotificationCategoryItem>,
                                         aboveThresholdItem: NotificationCategoryThresholdItem,
                                         belowThresholdItem: NotificationCategoryThresholdItem) {

        categories.forEachIndexed { i, categoryItem ->
            inMemory.updateItemThreshold(
                    amounts[i] != null, categoryItem, amounts[i])
        }
        // The family item counts as checked if either threshold has an amount. For example, above
        // 100 with below null gives true, and both null gives false.
        val isFamilyItemChecked = aboveThresholdItem.amount != null || belowThresholdItem.amount != null
        presenter.updateThresholds(aboveThresholdItem, belowThresholdItem, isFamilyItemChecked)
        // Refresh comes last, after the in-memory state and presenter already hold the new values.
        notificationsItemsInteractorDelegate.refreshPreferences()
    }

    /**
     * Failure path: the amounts are read back from inMemory, so the presenter shows the last
     * stored values rather than the rejected ones. For example, with 50 stored and 80 requested, a
     * failure shows 50 again.
     */
    private fun updateThresholds(aboveThresholdItem: NotificationCategoryThresholdItem,
                                 belowThresholdItem: NotificationCategoryThresholdItem) {
        val aboveThreshold = inMemory.getAmount(aboveThresholdItem.category)
        val belowThreshold = inMemory.getAmount(belowThresholdItem.category)

        val isFamilyItemChecked = aboveThreshold != null || belowThreshold != null
        presenter.toggleThresholds(
                aboveThresholdItem.copy(amount = aboveThreshold), belowThresholdItem.copy(amount = belowThreshold),
                isFamilyItemChecked)
    }

    /**
     * Switches one category on or off. The V1 or V2 path is chosen on every call from the same
     * flag as the threshold methods.
     */
    fun setCategoryStatus(notificationCategoryItem: NotificationCategoryItem, newStatus: Boolean) {
        if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2)) {
            setCategoryStatusV2(notificationCategoryItem, newStatus)
        } else {
            setCategoryStatusV1(notificationCategoryItem, newStatus)
        }
    }

    private fun setCategoryStatusV1(category: NotificationCategoryItem,
                                    newState: Boolean) {

        // Sends one request per preference id, each with the same state. The category is applied
        // only if every request succeeds.
        category.preferenceIds.map {
            setRepository.updatePreference(it, newState)
        }.ifAllNotificationsSucceeded(

                allSuccess = {
                    applyCategoryStatus(newState, category)
                },
                anyFailure = {
                    syncCategoryStatus(category, newState)
                })
    }

    private fun setCategoryStatusV2(category: NotificationCategoryItem,
                                    newState: Boolean) {

        // a 0 id marks notifications to create rather than update
        if (category.notificationIds?.contains(0) == true) {
            category.preferenceIds.map {
                // Status-only creation sends a null amount and marks the call with isStatus =
                // true.
                createRepositoryV2.createNotification(
                        NotificationCreateItemEntity(preferenceId = it.toInt(), null, status = newState, amount = null),
                        isStatus = true, null)
            }.ifAllCreateSucceeded(
                    allSuccess = { applyCategoryStatus(newState, category) },
                    anyFailure = { syncCategoryStatus(category, newState) })
        } else {
            category.preferenceIds.mapIndexed { j, _ ->
                // isStatus = true marks this as a status change. The threshold path passes
                // false and sends a value instead.
                preferenceRepositoryV2.updateNotification(NotificationUpdateItemEntity(notificationId = category.notificationIds?.getOrNull(j), status = newState, amount = null), isStatus = true)
            }.ifAllUpdateSucceeded(
                    allSuccess = { applyCategoryStatus(newState, category) },
                    anyFailure = { syncCategoryStatus(category, newState) })
        }
    }

    /**
     * Order matters here: in-memory is updated before the presenter and before refreshPreferences,
     * so the refresh reads the new checked state.
     */
    private fun applyCategoryStatus(newState: Boolean, category: NotificationCategoryItem) {
        inMemory.updateItemChecked(newState, category)
        presenter.updateSubFamily(category, newState)
        notificationsItemsInteractorDelegate.refreshPreferences()
    }

    /**
     * Passes !newState so the toggle returns to its value before the user's change. inMemory is
     * not touched, because it was never updated.
     */
    private fun syncCategoryStatus(category: NotificationCategoryItem, newState: Boolean) {
        presenter.toggleSubFamily(category, !newState)
    }

    /**
     * Switches both threshold categories on or off together. newStatus also becomes the
     * presenter's family-checked flag on success.
     */
    fun setThresholdStatus(aboveThreshold: NotificationCategoryThresholdItem,
                           belowThreshold: NotificationCategoryThresholdItem,
                           newStatus: Boolean) {


        if (featureFlipper.isEnabled(FeatureFlag.NOTIFICATIONS_PREFERENCES_V2)) {
            setThresholdStatusV2(aboveThreshold, belowThreshold, newStatus)
        } else {
            setThresholdStatusV1(aboveThreshold, belowThreshold, newStatus)
        }
    }

    private fun setThresholdStatusV1(aboveThresholdItem: NotificationCategoryThresholdItem,
                                     belowThresholdItem: NotificationCategoryThresholdItem,
                                     newStatus: Boolean) {

        val categories = listOf(aboveThresholdItem.category, belowThresholdItem.category)

        // As in setThresholdsV1, both categories go into one batch with one shared outcome.
        categories.flatMap { item ->

            item.preferenceIds.map {
                setRepository.updatePreference(it, newStatus)
            }
        }.ifAllNotificationsSucceeded(
                allSuccess = { applyCategoryStatuses(aboveThresholdItem, belowThresholdItem, newStatus, categories) },
                anyFailure = { syncThresholdStatus(aboveThresholdItem, belowThresholdItem, newStatus) })
    }

    private fun setThresholdStatusV2(aboveThresholdItem: NotificationCategoryThresholdItem,
                                     belowThresholdItem: NotificationCategoryThresholdItem,
                                     newStatus: Boolean) {

        val categories = listOf(aboveThresholdItem.category, belowThresholdItem.category)

        // Each category is sent on its own, yet every success handler receives both categories and
        // both items, not only the current one.
        for (category in categories) {
            if (category.notificationIds?.contains(0) == true) {
                category.preferenceIds.map {
                    createRepositoryV2.createNotification(
                            NotificationCreateItemEntity(preferenceId = it.toInt(), null, status = newStatus, amount = null),
                            isStatus = true, null
                    )
                }.ifAllCreateSucceeded(
                        allSuccess = { applyCategoryStatuses(aboveThresholdItem, belowThresholdItem, newStatus, categories) },
                        anyFailure = { syncThresholdStatus(aboveThresholdItem, belowThresholdItem, newStatus) })
            } else {
                // Unlike the other V2 update paths, this one iterates notificationIds directly
                // rather than preferenceIds. When notificationIds is null, no request is sent and
                // neither callback runs.
                category.notificationIds?.map {
                    preferenceRepositoryV2.updateNotification(
                            NotificationUpdateItemEntity(notificationId = it, status = newStatus, amount = null),
                            isStatus = true
                    )
                }?.ifAllUpdateSucceeded(
                        allSuccess = { applyCategoryStatuses(aboveThresholdItem, belowThresholdItem, newStatus, categories) },
                        anyFailure = { syncThresholdStatus(aboveThresholdItem, belowThresholdItem, newStatus) })
            }
        }
    }

    private fun applyCategoryStatuses(aboveThresholdItem: NotificationCategoryThresholdItem,
                                      belowThresholdItem: NotificationCategoryThresholdItem,
                                      newStatus: Boolean,
                                      categories: List<NotificationCategoryItem>) {

        categories.forEach {
            inMemory.updateItemChecked(newStatus, it)
        }
        // newStatus is used directly as the family-checked flag, whatever amounts the items carry.
        presenter.updateThresholds(aboveThresholdItem, belowThresholdItem, newStatus)
        notificationsItemsInteractorDelegate.refreshPreferences()
    }

    private fun syncThresholdStatus(aboveThresholdItem: NotificationCategoryThresholdItem,
                                    belowThresholdItem: NotificationCategoryThresholdItem,
                                    newStatus: Boolean) {

        // The items are passed back unchanged, with the inverted status, so the pair's toggle
        // returns to its prior position.
        presenter.toggleThresholds(aboveThresholdItem, belowThresholdItem, !newStatus)
    }

    companion object
}
