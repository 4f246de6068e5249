/*
 * Maps each screen event to one NotificationSettingsInteractor call; loadCategories,
 * onCategoriesChanged and onRefresh each delegate with no logic of their own.
 */
package net.norvemex.mescomptes.notifications.infrastructure

import net.norvemex.mescomptes.notifications.interactor.NotificationSettingsInteractor

class NotificationCategoryController(private val interactor: NotificationSettingsInteractor) {

    fun loadCategories() {
        interactor.refreshIfChanged()
    }

    fun onCategoriesChanged() {
        interactor.loadAndPresent()
    }

    fun onRefresh() {
        interactor.syncGlobalStatus()
    }
}
