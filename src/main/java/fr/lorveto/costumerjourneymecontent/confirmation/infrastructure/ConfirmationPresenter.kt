/*
 * Turns the complaint destination into a localized subtitle string from resources and hands that
 * text to the view.
 */
package fr.lorveto.costumerjourneymecontent.confirmation.infrastructure

import android.content.res.Resources
import fr.lorveto.costumerjourneymecontent.R
import fr.lorveto.costumerjourneymecontent.infrastructure.ComplainDestination

class ConfirmationPresenter(private val view: ConfirmationView,
                            private val resources: Resources) {

    fun showDestination(complainDestination: ComplainDestination) {
        // The when is an expression with no else branch, so it must cover every
        // ComplainDestination value, or the code will not compile.
        view.showSubtitle(when (complainDestination) {
            ComplainDestination.AGENCY -> resources.getString(R.string.confirmation_subtitle1)
            ComplainDestination.PRC -> resources.getString(R.string.confirmation_subtitle2)
        })
    }
}
