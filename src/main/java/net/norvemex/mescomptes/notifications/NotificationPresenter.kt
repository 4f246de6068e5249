/*
 * Holds the notifications screen view, its item view and a context. Each call to
 * getNotificationManager builds a new NotificationManagerCompat from that context instead of
 * caching one.
 */
package net.norvemex.mescomptes.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemsView
import net.norvemex.mescomptes.notifications.infrastructure.NotificationsView

class NotificationPresenter(private val view: NotificationsView,
                            private val itemView: NotificationItemsView,
                            private val context: Context) {

    fun getView(): NotificationsView = view

    fun getNotificationManager() = NotificationManagerCompat.from(context)

    fun getItemView(): NotificationItemsView = itemView
}
