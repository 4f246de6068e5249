/*
 * One profile-list entry: the user, whether it is selected, the pro flag and last-connection text.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel

data class MultiProfileDisplayModel(
    val user: UserDisplayModel,
    val isSelected: Boolean,
    val isPro: Boolean,
    val lastConnection: String,
)
