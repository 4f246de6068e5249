/*
 * Adapts item results for NotificationItemsView: submitItem wraps its four arguments in a
 * NewProfileSetNotificationViewModel before display, while errors and status changes reach the
 * view unchanged.
 */
package net.norvemex.mescomptes.notifications.infrastructure

class NotificationItemsPresenter(private val view: NotificationItemsView) {

    fun submitItem(status: Boolean, position: Int, categoryLabel: String, preferenceIds: List<String>) {
        val itemViewModel = NewProfileSetNotificationViewModel(status, position, categoryLabel, preferenceIds)
        view.showItem(itemViewModel)
    }

    fun showError() {
        view.showError()
    }

    fun onItemStatusChanged(status: Boolean, position: Int) {
        view.showItemStatus(status, position)
    }
}
