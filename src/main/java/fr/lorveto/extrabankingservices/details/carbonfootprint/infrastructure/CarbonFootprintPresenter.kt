/*
 * Turns consent results and events into CarbonFootprintView calls, one view method per presenter
 * method.
 */
package fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus

class CarbonFootprintPresenter(val view: CarbonFootprintView) {

    /**
     * ACTIVE gives (true, true), NOT_GIVEN gives (false, false), and any other status gives
     * (false, true): answered but not active.
     */
    fun showConsentStatus(carbonFootprintConsentStatus: ConsentStatus)
            = view.setConsentState(carbonFootprintConsentStatus == ConsentStatus.ACTIVE, carbonFootprintConsentStatus != ConsentStatus.NOT_GIVEN)

    /**
     * A load error shows the loading state, not the error view.
     */
    fun showConsentLoadError() = view.showLoading()

    fun trackAnalytics(analyticsAction: String) = view.trackAnalytics(analyticsAction)

    fun updateVisibility(shouldShowCarbonFootprint: Boolean) = view.setVisibility(shouldShowCarbonFootprint)

    fun showError() = view.showError()
}
