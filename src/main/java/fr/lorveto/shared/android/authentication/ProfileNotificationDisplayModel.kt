/*
 * Describes the device and app version for a profile notification, plus a checked flag.
 */
package fr.lorveto.shared.android.authentication

data class ProfileNotificationDisplayModel(
	val androidId: String,
	val deviceType: String,
	val appId: String,
	val model: String,
	val versionCode: String,
	val isChecked: Boolean,
	val versionApp: String
)
