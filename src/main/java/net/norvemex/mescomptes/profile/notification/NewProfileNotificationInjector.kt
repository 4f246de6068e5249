/*
 * Declares one method that injects dependencies into a NewProfileNotificationActivity.
 */
package net.norvemex.mescomptes.profile.notification

interface NewProfileNotificationInjector {
	fun inject(activity: NewProfileNotificationActivity)
}
