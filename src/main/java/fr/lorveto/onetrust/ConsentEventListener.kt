/*
 * Adapts the consent SDK's event listener to ConsentCallback, and five events forward to the
 * callback. These are accept all and reject all, from both the banner and the preference center,
 * plus confirming choices in the preference center. Every other event is ignored, including
 * per-purpose and per-vendor toggles and vendor confirmation.
 */
package fr.lorveto.onetrust

import com.lansano.otpublishers.headless.Public.OTEventListener

class ConsentEventListener(private val callback: ConsentCallback) : OTEventListener() {

    override fun onHideBanner() {}

    override fun onShowBanner() {}

    override fun onBannerClickedAcceptAll() = callback.onConsentAction()

    override fun onBannerClickedRejectAll() = callback.onConsentAction()

    override fun onPreferenceCenterAcceptAll() = callback.onConsentAction()

    override fun onPreferenceCenterRejectAll() = callback.onConsentAction()

    override fun allSDKViewsDismissed(allSDKViewsDismissed: String?) {}

    override fun onPreferenceCenterPurposeConsentChanged(purposeCategoryId: String?, status: Int) {}

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeCategoryId: String?, status: Int) {}

    override fun onPreferenceCenterConfirmChoices() = callback.onConsentAction()

    override fun onShowVendorList() {}

    override fun onHideVendorList() {}

    override fun onHidePreferenceCenter() {}

    override fun onShowPreferenceCenter() {}

    override fun onVendorListVendorConsentChanged(vendorCustomId: String?, status: Int) {}

    override fun onVendorListVendorLegitimateInterestChanged(vendorCustomId: String?, status: Int) {}

    /**
     * Confirming in the vendor list does not notify the callback, unlike confirming in the
     * preference center.
     */
    override fun onVendorConfirmChoices() {}
}
