/*
 * Callbacks the base presenter drives: open a message, show mapped rows, show an error or an empty
 * state.
 */
package fr.lorveto.android.common.notificationcenter.list.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface NotificationListBaseView {
    fun openMessage(id: String)
    fun displayItems(messages: List<NotificationMessageViewModel>)
    fun showError(error: ErrorDisplayModel)
    fun showEmptyState()
}
