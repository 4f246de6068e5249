/*
 * Carries a login's telematics id, enrollment flags and optional notification display model.
 */
package fr.lorveto.shared.android.authentication

data class LoginInputs(
	val telematicsId: String,
	val shouldEnroll: Boolean,
	val isEnrolledHCE: Boolean,
	val notificationDisplayModel: ProfileNotificationDisplayModel?
)
