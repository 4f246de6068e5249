/*
 * Declares the screen operations that NextStepPresenter drives, covering navigation to feature
 * screens, apps or the store, deep links, the external browser, two kinds of web view, and a
 * pop-up. Implementations decide what each call shows on screen. The interface only fixes the
 * signatures and the argument types.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

import fr.lorveto.hubproduct.card.infrastructure.PopUpViewModel

interface NextStepView {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region Navigation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun displayDisabledFeature()

    fun displayCallback()

    fun goToAppOrPlayStore(appPackage: String)

    fun gotToDeepLink(deepLink: String)

    fun goToCashback()

    fun goToMEG()

    /**
     * Takes the same WebViewModel as goToWebView, and the presenter decides which of the two is
     * used.
     */
    fun openWebView(webView: WebViewModel)

    fun goToPretPerso()

    fun goToOptionTravel()

    fun goToExternalBrowser(url: String)

    fun goToPrevoyance()

    fun goToVirtualCard()

    fun goToWebView(webView: WebViewModel)

    // endregion

    fun displayPopUp(popUpViewModel: PopUpViewModel)

    fun showContinue()

    fun goToMobileo()

    fun goToLivretA()
}
