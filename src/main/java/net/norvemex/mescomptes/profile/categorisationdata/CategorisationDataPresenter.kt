/*
 * Adapts consent texts to an alert: the alert view is fixed at construction, and each showConsent
 * call forwards two of the received texts to it.
 */
package net.norvemex.mescomptes.profile.categorisationdata

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.AdditionalTexts
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationAlertView
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationConsentView

class CategorisationDataPresenter(private val view: CategorisationAlertView) : CategorisationConsentView {

    override fun showConsent(purposeAttribute: AdditionalTexts) {
        // additionalText6 and additionalText7 are passed in that order, and the other texts are
        // ignored.
        view.showAlert(purposeAttribute.additionalText6, purposeAttribute.additionalText7)
    }
}
