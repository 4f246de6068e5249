/*
 * Display contract for the profile screen: an error, the transfer flags from refreshDisplay and
 * the full details model from load.
 */
package fr.lorveto.android.common.profile

import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel
import fr.lorveto.android.common.profile.displaymodel.ProfileTransferDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ProfileView {

	fun showError(errorDisplayModel: ErrorDisplayModel)

	fun showDisplayInfo(transfersDisplayModel: ProfileTransferDisplayModel)

	fun showProfileDetails(profileDisplayModel: ProfileDisplayModel)

}
