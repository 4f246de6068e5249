/*
 * Turns the solicitation flag into a localized message and hands it to the view. The interactor
 * decides the flag, and this class picks one of two string resources and calls showMessage once
 * per call.
 */
package fr.lorveto.fiabilisationemail.confirmation.infrastructure

import android.content.res.Resources
import fr.lorveto.fiabilisationemail.AppStrings

class ConfirmationPresenter(private val view: ConfirmationView, private val resources: Resources) {
    /**
     * A true flag picks solicitation_yes and a false flag picks solicitation_no. getString throws
     * Resources.NotFoundException if the id does not resolve.
     */
    fun showEmailSolicitation(isEmailSolicitationEnabled: Boolean) {
        val message = when (isEmailSolicitationEnabled) {
            true -> resources.getString(AppStrings.solicitation_yes)
            else -> resources.getString(AppStrings.solicitation_no)
        }
        view.showMessage(message)
    }
}
