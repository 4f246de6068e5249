/*
 * Compares the device's notification setting with the value last saved in NotificationPreferences.
 * Only when they differ does it tell the presenter and save the new value. The profile comes from
 * SessionStore, and a SessionException ends the call with nothing shown or stored.
 */
package net.norvemex.mescomptes.notifications.system.interactor

import fr.lorveto.bellaren.network.repository.NotificationStatusChecker
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.notifications.system.infrastructure.SystemNotificationPresenter
import net.norvemex.mescomptes.notifications.system.repository.NotificationPreferences

class NotificationPermissionInteractor(
    private val sessionRepository: SessionStore,
    private val sharedPreferencesRepository: NotificationPreferences,
    private val deviceRepository: NotificationStatusChecker,
    private val presenter: SystemNotificationPresenter,
) {

    fun syncNotificationState() {
        try {
            val user = sessionRepository.profile

            // Expired (BPF) segments and first connections are skipped so no state is shown or stored
            // for them.
            if (user.segment.isBpf() || user.isFirstConnection) return

            val isEnabled = deviceRepository.areNotificationsEnabled()

            // For example, if the stored value is true and the device reports false, showDisabled
            // runs and false is saved. A second call with the device still false then does
            // nothing.
            if (isEnabled != sharedPreferencesRepository.notificationEnabled) {
                // The two branches cover both Boolean values, so exactly one presenter call is
                // made for each change.
                when {
                    isEnabled -> presenter.showEnabled()
                    !isEnabled -> presenter.showDisabled()
                }
                sharedPreferencesRepository.notificationEnabled = isEnabled
            }
        } catch (exception: SessionStore.SessionException) {
            // nothing to do
        }
    }
}
