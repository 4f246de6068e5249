/*
 * Header data for the profile screen; lastLogin, userId and userAvatar may be null.
 */
package fr.lorveto.profile.vous.infrastructure

import java.io.File

data class UserDisplayModel(
    val lastLogin: String?,
    val userName: String,
    val userId: String?,
    val userAvatar: File?,
    val isMultiProfile : Boolean,
    val shouldHideUserId: Boolean
)
