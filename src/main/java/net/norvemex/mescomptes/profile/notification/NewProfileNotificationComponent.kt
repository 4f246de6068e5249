/*
 * Declares two factory methods. One builds a NewProfileNotificationInjector from a
 * NotificationPresenter, and the other builds a SettingsActivityListener from a
 * NotificationViewHolder.
 */
package net.norvemex.mescomptes.profile.notification

import net.norvemex.mescomptes.notifications.NotificationPresenter
import net.norvemex.mescomptes.notifications.NotificationViewHolder
import net.norvemex.mescomptes.profile.notification.family.SettingsActivityListener

interface NewProfileNotificationComponent {
	fun createNotificationInjector(newProfileNotificationModule: NotificationPresenter): NewProfileNotificationInjector
	fun createFamilyComponent(notificationFamilySettingsModule: NotificationViewHolder): SettingsActivityListener
}
