/*
 * Immutable holder pairing a user id with a display name and its accessibility text.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class PreHomeEnrolledUserInfoDisplayModel(
    val userId: String,
    val userName: String,
    val userNameAccessibility: String
)
