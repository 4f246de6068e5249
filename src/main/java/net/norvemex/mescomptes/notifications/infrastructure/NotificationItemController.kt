/*
 * Relays item events to SetNotificationItemInteractor: loading clears the selection, and a status
 * change passes its flag and position through unchanged.
 */
package net.norvemex.mescomptes.notifications.infrastructure

import net.norvemex.mescomptes.notifications.interactor.SetNotificationItemInteractor

class NotificationItemController(private val itemInteractor: SetNotificationItemInteractor) {

    fun loadItem() {
        itemInteractor.clearSelection()
    }

    fun updateItemStatus(status: Boolean, selectPosition: Int) {
        itemInteractor.setItemEnabled(status, selectPosition)
    }
}
