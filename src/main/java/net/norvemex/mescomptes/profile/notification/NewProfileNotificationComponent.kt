package net.norvemex.mescomptes.profile.notification

import net.norvemex.mescomptes.notifications.NewProfileNotificationModule
import net.norvemex.mescomptes.notifications.NotificationFamilySettingsModule
import net.norvemex.mescomptes.profile.notification.family.SettingsActivityListener

/**
 * Builds the notification injector and the family settings component from their modules.
 */
interface NewProfileNotificationComponent {
	fun createNotificationInjector(newProfileNotificationModule: NewProfileNotificationModule): NewProfileNotificationInjector
	fun createFamilyComponent(notificationFamilySettingsModule: NotificationFamilySettingsModule): SettingsActivityListener
}
