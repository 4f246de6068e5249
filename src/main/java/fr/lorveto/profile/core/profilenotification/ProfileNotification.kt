package fr.lorveto.profile.core.profilenotification

/**
 * Aggregates information for profile notification configuration.
 */
data class ProfileNotification(
    val deviceId: String,
    val OSVersion: String,
    val deviceName: String,
    val deviceType: String,
    val appVersion: String,
    val appId: String
)
