/*
 * Gates every consent operation behind the ONE_TRUST feature flag, and when the flag is on,
 * creates a fresh headless SDK instance per operation. Showing the banner or the preference center
 * attaches a listener whose consent actions run notifySdkUpdaters. That method reads each
 * category's status and passes it to the matching SdkUpdater. Only CONSENTED maps to true, and
 * with the flag off every consent query returns false.
 */
package fr.lorveto.onetrust

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import fr.lorveto.onetrust.sdkupdater.SdkUpdater
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import timber.log.Timber

/**
 * Manages the consent for OneTrust SDKs.
 *
 * Once the banner or the preference center is shown, any accept, reject or confirm action
 * notifies the impacted SDK updaters.
 */
class OneTrustConsentManager(
    private val config: OneTrustConfig,
    private val featureFlipper: FeatureFlipper,
    private val categoryToImpactedSdksMap: Map<String, SdkUpdater>
) : ConsentManager {

    override fun showPreferenceCenter(context: FragmentActivity) {
        if (featureFlipper.isEnabled(FeatureFlag.ONE_TRUST)) {
            // The UI is shown before the listener is attached, and only this instance gets the
            // listener.
            val oneTrust = createHeadlessSdk(context)
            oneTrust.showPreferenceCenterUI(context)

            oneTrust.addEventListener(ConsentEventListener(object : ConsentCallback {
                override fun onConsentAction() {
                    notifySdkUpdaters(context)
                }
            }))
        }
    }

    override fun showBanner(context: AppCompatActivity) {
        if (featureFlipper.isEnabled(FeatureFlag.ONE_TRUST)) {
            val oneTrust = createHeadlessSdk(context)
            // The listener is added only when the banner is actually shown, so a skipped banner
            // leaves no listener behind.
            if (shouldShowBanner(oneTrust, context)) {
                oneTrust.showBannerUI(context)

                oneTrust.addEventListener(ConsentEventListener(object : ConsentCallback {
                    override fun onConsentAction() {
                        notifySdkUpdaters(context)
                    }
                }))
            }
        }
    }

    /**
     * Pushes the stored consent to every updater without showing any UI; with the flag off, no
     * updater is called.
     */
    override fun applyConsentUpdates(context: Context) {
        if (featureFlipper.isEnabled(FeatureFlag.ONE_TRUST)) {
            notifySdkUpdaters(context)
        }
    }

    /**
     * The flag is checked before the SDK is queried, so with the flag off no SDK instance is
     * created and the answer is false.
     */
    private fun isSdkEnabled(context: Context, sdkInfoId: String): Boolean {
        return if (featureFlipper.isEnabled(FeatureFlag.ONE_TRUST)) {
            getConsentStatus(context, sdkInfoId)
        } else false
    }

    private fun shouldShowBanner(oneTrust: OTPublishersHeadlessSDK, context: AppCompatActivity) : Boolean {
        val bannerShown = oneTrust.isBannerShown(context)
        Timber.d("isBanner shown $bannerShown")

        // OneTrust docs say
        // // 0: If banner is not dismissed or shown on the screen
        // // 1: If banner is been shown on the screen
        // // 2: If banner is been manually dismissed by the user
        return bannerShown == 0
    }

    private fun notifySdkUpdaters(context: Context) {
        // Each entry is read separately. A category with status 1 gives its updater true, while 0,
        // -1 or any other code gives false. An empty map makes this a no-op.
        for ((categoryId, sdkUpdater) in categoryToImpactedSdksMap) {
            sdkUpdater.updateSdk(context, getConsentStatus(context, categoryId))
        }
    }

    /**
     * The three checks differ only in the SDK id string they pass on.
     */
    override fun hasConsentForFirstSdk(context: Context) = isSdkEnabled(context, "77af51a9-cf45-4204-9a29-0ada3ac31720")

    override fun hasConsentForSecondSdk(context: Context) = isSdkEnabled(context, "846e2ec3-c4a7-4c3c-ba45-e7d36e384a41")

    override fun hasConsentForThirdSdk(context: Context) = isSdkEnabled(context, "bb7c229c-5ec6-41cf-8666-80980f0eef13")

    private fun createHeadlessSdk(context: Context) = OTPublishersHeadlessSDK(context)

    /**
     * Builds a new SDK instance for every lookup rather than reusing one.
     */
    private fun getConsentStatus(context: Context, sdkCategoryId: String): Boolean {
        val status = createHeadlessSdk(context)
            .getConsentStatusForSDKId(sdkCategoryId)

        return when (status) {
            // This condition means condition is yet to be changed. Should be 0.
            UNCHANGED -> false
            CONSENTED -> true
            REJECTED -> false
            else -> false
        }
    }

    companion object {
        private const val UNCHANGED = -1
        private const val REJECTED = 0
        private const val CONSENTED = 1
    }
}
