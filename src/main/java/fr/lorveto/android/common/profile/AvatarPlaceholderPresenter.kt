/*
 * Maps a user to the resource id of their avatar placeholder.
 */
package fr.lorveto.android.common.profile

import fr.lorveto.shared.entity.user.User

interface AvatarPlaceholderPresenter {

	fun getPlaceholderResId(user: User): Int
}
