/*
 * Display and analytics callbacks driven by CarbonFootprintPresenter.
 */
package fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure

interface CarbonFootprintView {

    fun showLoading()

    fun trackAnalytics(analyticsAction: String)

    fun setConsentState(isActive: Boolean, isAnswered: Boolean)

    fun setVisibility(isVisible: Boolean)

    fun showError()

}
