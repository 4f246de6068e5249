/*
 * Immutable state for the authentication form; the user, telematics id and segment icon can be
 * null.
 */
package fr.lorveto.android.common.authentication.displayModel

import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel

data class FormDisplayModel(
    val hasEnrolledUser: Boolean,
    val user: UserDisplayModel?,
    val titleId: Int,
    val userTelematicsId: String?,
    val shouldDisplayUserName: Boolean,
    val userSegmentIcon: Int?
)
