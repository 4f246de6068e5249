/*
 * Forwards the sync request to NotificationPermissionInteractor, which does all the checking and
 * storing.
 */
package net.norvemex.mescomptes.notifications.system.infrastructure

import net.norvemex.mescomptes.notifications.system.interactor.NotificationPermissionInteractor

class NotificationSystemController(
    private val interactor: NotificationPermissionInteractor,
) {

    fun syncNotificationState() {
        interactor.syncNotificationState()
    }
}
