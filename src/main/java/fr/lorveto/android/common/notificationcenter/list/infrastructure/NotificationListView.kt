/*
 * Extends the base view with a filtered list that has a title and subtitle, plus an empty-filter
 * message.
 */
package fr.lorveto.android.common.notificationcenter.list.infrastructure

interface NotificationListView : NotificationListBaseView {
    fun showMessageList(messages: List<NotificationMessageViewModel>, title: String, subtitle: String)
    fun showFilterEmpty(message: String)
}
