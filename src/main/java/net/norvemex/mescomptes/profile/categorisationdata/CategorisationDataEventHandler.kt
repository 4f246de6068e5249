/*
 * Builds the presenter that turns consent texts into an alert, wiring it to the alert view passed
 * to createPresenter.
 */
package net.norvemex.mescomptes.profile.categorisationdata

import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationAlertView
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationConsentView

class CategorisationDataEventHandler(val view: CategorisationAlertView) {
    fun createPresenter(view: CategorisationAlertView): CategorisationConsentView {
        return CategorisationDataPresenter(view)
    }
}
