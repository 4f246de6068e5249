/*
 * Passes each UI action (mark as read, filter, open, refresh) straight to the interactor and keeps
 * no state of its own.
 */
package fr.lorveto.android.common.notificationcenter.list.infrastructure

import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListBaseInteractor

class NotificationListController(private val interactor: NotificationListBaseInteractor) {

    fun markAsRead(id: String) {
        interactor.markAsRead(id)
    }

    fun filterMessages(filter: String) {
        interactor.filterMessages(filter)
    }

    fun openMessage(id: String) {
        interactor.openMessage(id)
    }

    fun refresh() {
        interactor.refresh()
    }
}
