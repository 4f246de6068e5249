/*
 * Only gcmToken is required; the other fields default to null or false.
 */
package fr.lorveto.keypass.rewrite.domain

data class RewriteData(
    val gcmToken: String,
    val idTelematic: String? = null,
    val userName: String? = null,
    val isUserEnrolled: Boolean = false,
    val isEasyReenrollment: Boolean = false
)
