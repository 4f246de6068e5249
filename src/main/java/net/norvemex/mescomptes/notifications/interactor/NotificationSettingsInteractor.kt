/*
 * Drives the notification settings screen: it loads items, groups them into categories in a shared
 * NotificationEntitiesManager and hands them to the presenter with the allowed and authenticated
 * states. The manager's dirty flag holds the last known global enabled state. syncGlobalStatus
 * compares that flag with the device setting and pushes an update when the two differ.
 */
package net.norvemex.mescomptes.notifications.interactor

import fr.lorveto.authentication.entity.ActivationResult
import net.norvemex.mescomptes.notifications.infrastructure.NotificationsPresenter
import net.norvemex.mescomptes.notifications.repository.NotificationEntitiesManager

class NotificationSettingsInteractor(
    private val infoClientRepository: fr.lorveto.aggregation.repository.AuthenticationRepository,
    private val inMemoryNotificationCategoryRepository: NotificationEntitiesManager,
    private val setNotificationItemInteractor: SetNotificationItemInteractor,
    private val getNotificationsItemsInteractorDelegate: GetNotificationsItemsInteractorDelegate,
    private val updateNotificationGlobalStatusInteractorDelegate: NotificationStatusInteractor,
    private val notificationCategoriesInteractorDelegate: NotificationCategoriesInteractor,
    private val getGlobalNotificationEnabledInteractorDelegate: NotificationsEnabledInteractor,
    private val presenter: NotificationsPresenter,
    private val notificationGteaStorageInteractor: fr.bellaren.gtea.common.sharedpreferences.NotificationPreferencesRepository
) {
    /**
     * Set by the first successful load and never cleared, so refreshIfChanged does nothing before
     * loadAndPresent succeeds.
     */
    private var changed = false

    fun refreshIfChanged() {
        // Reacts only when the device toggle no longer matches the stored state, for example
        // stored true and device now false. The empty state shows while syncing.
        if (changed && inMemoryNotificationCategoryRepository.dirty != getGlobalNotificationEnabledInteractorDelegate.isDeviceNotificationEnabled()) {
            presenter.showEmptyState()
            syncGlobalStatus()
        }
    }

    /**
     * False for any credential that is not an activated Success.
     */
    private fun isAuthenticated() = infoClientRepository.authenticationCredentials
        .let { (it as? ActivationResult.Success)?.isActivated } ?: false

    fun loadAndPresent() {
        val enableStatus = getGlobalNotificationEnabledInteractorDelegate.isNotificationAllowed()
        getNotificationsItemsInteractorDelegate.getNotificationItems()?.let { items ->
            notificationCategoriesInteractorDelegate.buildCategories(items)?.let {categories ->
                inMemoryNotificationCategoryRepository.notificationEntities = categories
                markChanged()
                // dirty records the combined allowed state (device and user), not only the device
                // setting.
                inMemoryNotificationCategoryRepository.dirty = enableStatus
                presentItems(enableStatus)
                return
            }
        }
        // Reached when either the items or the categories are null. A successful load returns
        // before this line.
        presenter.showLoading()
    }

    /**
     * When the stored and device states agree it only presents again. Otherwise it tries to push
     * the device state.
     */
    fun syncGlobalStatus() = if (inMemoryNotificationCategoryRepository.dirty == getGlobalNotificationEnabledInteractorDelegate.isDeviceNotificationEnabled()) {
        presentItems(inMemoryNotificationCategoryRepository.dirty)
    } else {
        updateGlobalStatus()
    }

    private fun presentItems(enableStatus: Boolean) {
        // Pending changes are submitted first, so updatePreferences has run on the entities before
        // they are presented.
        setNotificationItemInteractor.submitChanges()
        presenter.presentNotifications(enableStatus, isAuthenticated(), inMemoryNotificationCategoryRepository.notificationEntities)
    }

    private fun updateGlobalStatus() {
        val isEnabled = getGlobalNotificationEnabledInteractorDelegate.isDeviceNotificationEnabled()
        if (updateNotificationGlobalStatusInteractorDelegate.updateGlobalStatus(isEnabled)){
            // Update in memory data
            inMemoryNotificationCategoryRepository.dirty = isEnabled
            // Update gtea preferences
            notificationGteaStorageInteractor.setAppEnabled(isEnabled)
            // Present results
            presentItems(isEnabled)
        } else {
            // A failed update leaves dirty and the stored gtea preference unchanged.
            presenter.showLoading()
        }
    }

    private fun markChanged() {
        changed = true
    }
}
