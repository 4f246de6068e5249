/*
 * Carries a device description plus the notification status, token and identifier sent to the
 * backend.
 */
package fr.lorveto.profile.core.profilenotification

data class ProfileNotificationConfiguration(
    val deviceId: String,
    val OSVersion: String,
    val deviceName: String,
    val deviceType: String,
    val appVersion: String,
    val appId: String,
    val status: Boolean,
    val token: String?,
    val idCrypt: String?
)
