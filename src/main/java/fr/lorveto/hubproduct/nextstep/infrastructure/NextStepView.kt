package fr.lorveto.hubproduct.nextstep.infrastructure

import fr.lorveto.hubproduct.card.infrastructure.PopUpViewModel

/**
 * Screen actions the presenter can ask for. An implementation must handle every one, since the
 * interactor's dispatch can reach each of them.
 */
interface NextStepView {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region Navigation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun navigateBack()

    fun openStore()

    fun openApp(appPackage: String)

    fun openDeepLink(deepLink: String)

    fun openSettings()

    fun openMegScreen()

    fun openWebView(webView: WebViewModel)

    fun openCardsList()

    fun openCustomerArea()

    fun openUrl(url: String)

    fun showRefresh()

    fun showSupport()

    /**
     * Kept apart from openWebView; the presenter uses it for external web view targets.
     */
    fun openInWebView(webView: WebViewModel)

    // endregion

    fun showPopUp(popUpViewModel: PopUpViewModel)

    fun showContinue()

    fun showLogin()

    fun showError()
}
