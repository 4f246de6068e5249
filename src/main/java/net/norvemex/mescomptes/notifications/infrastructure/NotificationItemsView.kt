/*
 * Receives item displays, per-position status updates and errors from NotificationItemsPresenter.
 */
package net.norvemex.mescomptes.notifications.infrastructure

interface NotificationItemsView {

    fun showItemStatus(status: Boolean, position: Int)

    fun showItem(itemViewModel: NewProfileSetNotificationViewModel)

    fun showError()
}
