/*
 * Converts interactor decisions into calls on NextStepView, which it holds as its only state. Each
 * method makes exactly one view call, and the method and view names do not always line up:
 * showError goes to goToLivretA, openSettings to goToCashback, and close to showContinue. Where
 * data is passed on, the presenter first wraps it in a view model.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

import fr.lorveto.hubproduct.card.infrastructure.PopUpViewModel
import fr.lorveto.hubproduct.nextstep.domain.PopUpEntity

class NextStepPresenter
constructor(private val view: NextStepView) {

    fun showPopUp(popUp: PopUpEntity) {
        // Renames the fields as it copies them: popTitle becomes title, telNumber becomes number,
        // telNumberImg becomes pictureUrl and popContent becomes content, while hours keeps its
        // name.
        view.displayPopUp(PopUpViewModel(title = popUp.popTitle, number = popUp.telNumber, pictureUrl = popUp.telNumberImg, hours = popUp.hours, content = popUp.popContent))
    }

    fun navigateBack() {
        view.displayDisabledFeature()
    }

    fun openApp(appPackage: String) {
        view.goToAppOrPlayStore(appPackage)
    }

    fun openStore() {
        view.displayCallback()
    }

    // Builds the same WebViewModel as openExternalWebView but sends it to view.openWebView rather
    // than goToWebView.
    fun openWebView(label: String, webViewUrl: String){
        view.openWebView(WebViewModel(label, webViewUrl))
    }

    fun openSettings() {
        view.goToCashback()
    }

    fun openDeepLink(deepLink: String) {
        view.gotToDeepLink(deepLink)
    }

    fun openUrl(url: String) {
        view.goToExternalBrowser(url)
    }

    fun close() {
        view.showContinue()
    }

    fun showError() {
        view.goToLivretA()
    }

    fun openMegScreen() {
        view.goToMEG()
    }

    fun showLogin() {
        view.goToMobileo()
    }

    fun openCustomerArea(){
        view.goToOptionTravel()
    }

    fun openCardsList() {
        view.goToPretPerso()
    }

    fun showRefresh() {
        view.goToPrevoyance()
    }

    fun showSupport() {
        view.goToVirtualCard()
    }

    // The label becomes the WebViewModel title, and the view receives it through goToWebView.
    fun openExternalWebView(label: String, webViewUrl: String) {
        view.goToWebView(WebViewModel(label, webViewUrl))
    }
}
