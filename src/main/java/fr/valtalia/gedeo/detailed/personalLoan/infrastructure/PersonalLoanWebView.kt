/*
 * Adds back navigation, reload, a mobility banner and URL opening to PersonalLoanView.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

interface PersonalLoanWebView : PersonalLoanView {

    fun navigateBack()

    fun reload()

    fun displayMobilityBanner(canShowBanner: Boolean, mobilityBannerUrl: String?)

    fun openUrl(url: String)

}
