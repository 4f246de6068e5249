/*
 * Display contract that EnrolledPresenter2 drives, with one call for each outcome: the user
 * display model, notification success, the enrolled screen and an error.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled

import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeUserDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface EnrolledView {

    fun showDisplayModel(displayModel: PreHomeUserDisplayModel)

    fun showProfileNotificationSuccess()

    fun showEnrolledScreen()

    fun showError(error: ErrorDisplayModel)
}
