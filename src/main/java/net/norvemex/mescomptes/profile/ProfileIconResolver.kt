/*
 * Chooses a default avatar drawable from the title at the start of the user's authentName, falling
 * back to a professional avatar.
 */
package net.norvemex.mescomptes.profile

import fr.lorveto.android.common.profile.AvatarPlaceholderPresenter
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R

class ProfileIconResolver : AvatarPlaceholderPresenter {

    override fun getPlaceholderResId(user: User): Int {
        return when {
            // "M." is checked first, but "Mme" and "Mlle" don't match it, so "Mme Dupont" still
            // reaches the female check. A name with no title gets the professional avatar.
            user.authentName.startsWith("M.") -> R.drawable.ic_profile_man_default_support
            user.authentName.isFemaleName() -> R.drawable.ic_profile_woman_default_support
            else -> R.drawable.ic_profile_pro_default_support
        }
    }

    private fun String.isFemaleName() = (startsWith("Mme") || startsWith("Mlle"))

}
