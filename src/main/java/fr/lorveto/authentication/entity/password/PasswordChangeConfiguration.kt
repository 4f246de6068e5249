package fr.lorveto.authentication.entity.password

/**
 * The password change request: the grid the codes were typed on, the current code and the new one twice.
 */
data class PasswordChangeConfiguration(
    val gridId: String,
    val currentPassword: String,
    val newPassword: String,
    val confirmNewPassword: String
)
