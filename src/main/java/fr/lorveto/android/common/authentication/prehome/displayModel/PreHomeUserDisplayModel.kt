/*
 * Immutable values the enrolled pre-home view shows: user identity, profile segment and the flags
 * that decide which widgets appear.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

import fr.lorveto.shared.entity.user.ProfileType

data class PreHomeUserDisplayModel(
    val name: String,
    val userId: String,
    val userSegment: ProfileType,
    val canShowAccountInfo: Boolean,
    val isWeatherActivated: Boolean,
    val isBalanceActivated: Boolean,
    val isPaylibActivated: Boolean
)
