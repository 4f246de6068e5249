/*
 * Adds web-only actions to PersonalLoanPresenter; the same PersonalLoanWebView is given to the
 * parent, so base and web calls reach one view object.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

class PersonalLoanWebPresenter(private val view: PersonalLoanWebView) : PersonalLoanPresenter(view) {

    fun showMobilityBanner(canShowBanner: Boolean, myMobilityBannerUrl: String?) {
        view.displayMobilityBanner(canShowBanner, myMobilityBannerUrl)
    }

    fun onReload() {
        view.reload()
    }

    fun onBackPressed() {
        view.navigateBack()
    }

    fun openUrl(url: String) {
        view.openUrl(url)
    }
}
