/*
 * Immutable value type holding a user's display name, authentication name, optional avatar file,
 * placeholder number and two identifier strings.
 */
package fr.lorveto.android.common.profile.displaymodel

import java.io.File

data class UserDisplayModel(val name: String,
                            val authentName: String,
                            val avatar: File?,
                            val avatarPlaceholder: Int,
                            val hashedId: String,
                            val unencryptedId: String)
