/*
 * Holds the three password-change form fields plus the grid id sent with them.
 */
package fr.lorveto.core.interactors

data class FormDataPassword(
    val oldPassword: String,
    val newPassword: String,
    val newPasswordConfirm: String,
    val gridId: String
)
