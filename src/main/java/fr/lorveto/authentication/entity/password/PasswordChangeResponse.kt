/*
 * Response body of a password change, holding only a status string.
 */
package fr.lorveto.authentication.entity.password

data class PasswordChangeResponse(
    val status: String
)
