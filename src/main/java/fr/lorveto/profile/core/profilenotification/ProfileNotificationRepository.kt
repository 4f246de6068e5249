/*
 * Persists a notification configuration, reporting failures as ProfileNotificationException.
 */
package fr.lorveto.profile.core.profilenotification

interface ProfileNotificationRepository {
    @Throws(ProfileNotificationException::class)
    fun saveConfiguration(configuration: ProfileNotificationConfiguration)
}
