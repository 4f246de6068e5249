package fr.lorveto.android.common.authentication.prehome.helpservices

import android.net.Uri

/**
 * The pre-home help and services menu as [HelpServicesPresenter] drives it: items start hidden and
 * are shown one by one; feature-gated items open their page or say the feature is unavailable.
 */
interface HelpServicesView {
    fun showHelloBankProItem()

    fun showOpposedDebitItem()

    fun showSearchAgenciesItem()

    fun showResiliationItem()

    fun onOneTrustDisabled()

    fun setCookiesPolicyUrl(cookiesPolicyUri: Uri)

    fun onCookiesPolicyUrlError()

    fun showChatbotEnabled()

    fun showChatbotDisabled()

    fun hideChatbot()

    fun showTabletItem()

    fun showDigitalAssistanceItem()

    fun showAcceoItem()

    fun showAccessibilitySpaceItem()

    fun showFeatureUnavailable()

    fun openAcceo()

    fun openDigitalAssistance(url: String)

    fun openAccessibilitySpace()

    fun openResiliation()
}
