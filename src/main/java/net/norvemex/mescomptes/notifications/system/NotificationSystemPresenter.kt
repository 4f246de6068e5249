/*
 * Returns a NotificationManagerCompat for the context passed in. The view is kept as a public
 * property and is not used by this method.
 */
package net.norvemex.mescomptes.notifications.system

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import net.norvemex.mescomptes.notifications.system.infrastructure.SystemNotificationView

class NotificationSystemPresenter(
    val view: SystemNotificationView,
) {

    fun getNotificationManager(applicationContext: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(applicationContext)
    }
}
