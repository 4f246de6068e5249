package fr.lorveto.hubproduct.nextstep.infrastructure

import fr.lorveto.hubproduct.card.infrastructure.PopUpViewModel
import fr.lorveto.hubproduct.nextstep.domain.PopUpEntity

/**
 * Turns interactor decisions into view calls. It holds no state, so each call maps straight to one
 * view method.
 */
class NextStepPresenter
constructor(private val view: NextStepView) {

    fun showPopUp(popUp: PopUpEntity) {
        // Renames entity fields for the view: popTitle becomes title, telNumber becomes number,
        // telNumberImg becomes pictureUrl, popContent becomes content.
        view.showPopUp(PopUpViewModel(title = popUp.popTitle, number = popUp.telNumber, pictureUrl = popUp.telNumberImg, hours = popUp.hours, content = popUp.popContent))
    }

    fun navigateBack() {
        view.navigateBack()
    }

    fun openApp(appPackage: String) {
        view.openApp(appPackage)
    }

    fun openStore() {
        view.openStore()
    }

    fun openWebView(label: String, webViewUrl: String){
        view.openWebView(WebViewModel(label, webViewUrl))
    }

    fun openSettings() {
        view.openSettings()
    }

    fun openDeepLink(deepLink: String) {
        view.openDeepLink(deepLink)
    }

    fun openUrl(url: String) {
        view.openUrl(url)
    }

    // Closing is shown as the continue state, not as back navigation.
    fun close() {
        view.showContinue()
    }

    fun showError() {
        view.showError()
    }

    fun openMegScreen() {
        view.openMegScreen()
    }

    fun showLogin() {
        view.showLogin()
    }

    fun openCustomerArea(){
        view.openCustomerArea()
    }

    fun openCardsList() {
        view.openCardsList()
    }

    fun showRefresh() {
        view.showRefresh()
    }

    fun showSupport() {
        view.showSupport()
    }

    // Goes to openInWebView, not openWebView, so the two web view paths stay apart in the view.
    fun openExternalWebView(label: String, webViewUrl: String) {
        view.openInWebView(WebViewModel(label, webViewUrl))
    }
}
