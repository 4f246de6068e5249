/*
 * Lets an implementer receive a NotificationFamilySettingsActivity through inject.
 */
package net.norvemex.mescomptes.profile.notification.family

interface SettingsActivityListener {
    fun inject(activity: NotificationFamilySettingsActivity)
}
