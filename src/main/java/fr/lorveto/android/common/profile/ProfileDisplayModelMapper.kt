/*
 * Turns a User into a UserDisplayModel. It picks the display name, asks the placeholder presenter
 * for an avatar resource and formats the identifier label from resources.
 */
package fr.lorveto.android.common.profile

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.shared.entity.user.User

class ProfileDisplayModelMapper(
		private val resources: Resources,
		private val avatarPlaceholderPresenter: AvatarPlaceholderPresenter) {

    fun createDisplayModel(user: User): UserDisplayModel {
        // A custom name takes priority; when it is null the authenticated name is shown.
        val name = user.customName ?: user.authentName
        // The raw identifier is kept as is, while the label is built by formatting
        // unencryptedIdentifier into the profile_identifier string.
        return UserDisplayModel(name, user.authentName, user.avatar, avatarPlaceholderPresenter.getPlaceholderResId(user), user.identifier, resources.getString(R.string.profile_identifier, user.unencryptedIdentifier))
    }
}
