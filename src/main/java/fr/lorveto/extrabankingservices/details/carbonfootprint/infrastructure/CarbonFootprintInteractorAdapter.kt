/*
 * Forwards load and consent-update requests straight to CarbonFootprintConsentInteractor, adding
 * no logic of its own.
 */
package fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure

import fr.lorveto.extrabankingservices.details.carbonfootprint.interactor.CarbonFootprintConsentInteractor

class CarbonFootprintInteractorAdapter(val interactor: CarbonFootprintConsentInteractor) {

    /**
     * Loading means asking the interactor to show the current consent state.
     */
    fun loadCarbonFootprint() {
        interactor.showConsentState()
    }

    fun updateConsent(consent: Boolean, analyticsAction: String) {
        interactor.updateConsent(consent, analyticsAction)
    }
}
