package fr.lorveto.android.common.authentication.displayModel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel

/**
 * What the login form shows: a registered user's profile (null when nobody is enrolled), the
 * label of the password field, the telematics id, whether the user name is shown and the segment
 * icon.
 */
data class AuthDisplayModel(
    val isRegistered: Boolean,
    val profile: UserDisplayModel?,
    @StringRes val labelResId: Int,
    val telematicsId: String?,
    val isUserNameVisible: Boolean,
    @DrawableRes val iconResId: Int?
)
