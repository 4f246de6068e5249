/*
 * Reports whether the user allows this app to post notifications, as NotificationManagerCompat
 * sees it.
 */
package fr.lorveto.bellaren.network.repository

import androidx.core.app.NotificationManagerCompat

class NotificationStatusChecker(private val notificationManager: NotificationManagerCompat) {

    fun areNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()
}
