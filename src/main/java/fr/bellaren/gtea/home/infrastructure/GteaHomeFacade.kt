/*
 * Gives callers one entry point for syncing device notifications, passing the flag straight to
 * SyncGteaNotificationInteractor without added logic.
 */
package fr.bellaren.gtea.home.infrastructure

import fr.bellaren.gtea.home.interactor.SyncGteaNotificationInteractor

class GteaHomeFacade(
    private val interactor: SyncGteaNotificationInteractor
) {
    fun updateDeviceNotification(enableManualNotification: Boolean) {
        interactor.updateDeviceNotification(enableManualNotification)
    }
}
