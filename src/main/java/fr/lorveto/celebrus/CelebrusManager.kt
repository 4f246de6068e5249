/*
 * Drives the tracking SDK behind TrackingManager: it starts the SDK once with an endpoint, app
 * name and cookie domains, records views, screens, form fields and clicks, and fetches
 * personalised banners. Most calls first check that marketing tracking has started and that
 * isCelebrusEnabled holds, so they do nothing before initialize or without the feature flag and
 * consent. Banner requests go through bannerLoaders, keyed by the interaction-point list, which
 * holds one ContentActionDispatcher per fetch in flight. When a fetch finishes, its content moves
 * to bannerContents, which sendContentClick reads.
 */
package fr.lorveto.celebrus

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.ixmefen.android.CommonUtils
import com.ixmefen.android.ConsentBasis
import com.ixmefen.android.DispatchMode
import com.ixmefen.android.NamedValue
import com.ixmefen.android.RunMode
import com.ixmefen.android.TrackingManager
import com.ixmefen.android.automatic.InteractionHelper
import com.ixmefen.android.dependencies.ElementSelector
import com.ixmefen.android.dependencies.FormInputType
import com.ixmefen.android.dependencies.UpdateMode
import com.ixmefen.android.personalization.PersonalizationItem
import fr.lorveto.android.common.celebrus.AppNameMapper
import fr.lorveto.android.common.celebrus.CelebrusConfig
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import timber.log.Timber

class CelebrusManager(
    private val celebrusConfig: CelebrusConfig,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper,
    private val applicationNameTransformer: AppNameMapper,
    private val applicationName: ApplicationName,
    private val notificationManager: NotificationManagerCompat,
    private val oneTrustWrapperContract: ConsentManager,
    private val context: Context,
    private val userAgentBuilder: ApplicationNameProvider,
    private val endPointStore: EndpointResolver,
    private val baseUrl: String,
) : CelebrusApi {

    /**
     * Fetches in flight, keyed by interaction-point list. List keys compare by content, so two
     * callers each passing listOf("a") hit the same entry. An entry is removed when its fetch
     * finishes or is cancelled.
     */
    private val bannerLoaders: MutableMap<List<String?>, ContentActionDispatcher> =
        mutableMapOf<List<String?>, ContentActionDispatcher>()

    /**
     * Last fetched content per interaction-point list. It is kept after the loader is removed so
     * that clicks can still be attributed, and a new fetch for the same list overwrites it.
     */
    private val bannerContents: MutableMap<List<String?>, WrappedContentAction> = mutableMapOf<List<String?>, WrappedContentAction>()

    /**
     * HELLOBANK shares the device id with its own domain; every other application uses the
     * two-domain list.
     */
    private val cookieDomain: String
        get() = if (applicationName === ApplicationName.HELLOBANK) DOMAIN_HELLOBANK else DOMAIN_MY_COMPTES

    /**
     * Read on each access, so a flag change or withdrawn consent takes effect on the next call.
     * Both the flag and the consent must hold.
     */
    private val isCelebrusEnabled: Boolean
        get() = featureFlipper.isEnabled(FeatureFlag.CELEBRUS)
                && oneTrustWrapperContract.hasConsentForFirstSdk(context)

    override fun trackView(view: View) {
        // Views are recorded only while the SDK runs and tracking is allowed; otherwise the call
        // is silently dropped.
        if (TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            TrackingManager.getDataApi().onViewShown(view)
        }
    }

    override fun unregisterCallback(interactionPoints: List<String?>, id: Int) {
        // Checks only that the SDK has started, not the flag or consent, so listeners can still be
        // removed after consent is withdrawn. If the fetch already finished, its loader is gone
        // and only a log line is written.
        if (TrackingManager.isMarketingStarted()) {
            bannerLoaders[interactionPoints]?.let {
                Timber.i("Celebrus // Unregister callback - interactionPoints=$interactionPoints requestCode=$id")
                it.removeListener(id)
            } ?: Timber.i("Celebrus // Unregister callback (already finished) - interactionPoints=$interactionPoints requestCode=$id")
        }
    }

    override fun enableAutoTracking(activity: FragmentActivity) {
        if (TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            InteractionHelper.scanActivityDefault(activity)
        }
    }

    override fun requestBanner(interactionPoints: List<String?>, id: Int, resultListener: ContentResultListener) {
        if (TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            // A fetch already pending for the same points is joined rather than repeated. Once
            // that fetch finishes its loader is removed, so a later request starts a new fetch.
            if (hasBannerLoader(interactionPoints)) {
                addBannerListener(interactionPoints, resultListener, id)
            } else {
                loadBanner(interactionPoints, resultListener, id)
            }
        }
    }

    override fun disableAutoTracking(activity: FragmentActivity) {
        if (TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            // Removes the SDK listeners from the activity's root view.
            InteractionHelper.clearListeners(activity.window.decorView.rootView, true)
        }
    }

    override fun trackTextView(view: TextView) {
        if (TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            TrackingManager.getDataApi().onViewShown(view)
        }
    }

    override fun initialize(context: Context) {
        // Runs only when the SDK is not yet started, so a second call does nothing. With the flag
        // off or no consent nothing starts, and every guarded method stays inert.
        if (!TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            TrackingManager.addCustomData(HEADER_USER_AGENT, userAgentBuilder.getAgentName())
            // The endpoint is built from the configured services catalog and baseUrl. The app name
            // passes through the segment-based mapper, so the same config reports different names
            // per segment.
            TrackingManager.startWithoutActivity(
                ConsentBasis.MARKETING,
                DispatchMode.REAL_TIME,
                RunMode.LIVE,
                celebrusConfig.csaName,
                endPointStore.buildEndpointUri(celebrusConfig.servicesCatalog, baseUrl).toString(),
                context,
                true,
                true,
                applicationNameTransformer.mapAppName(celebrusConfig.appName)
            )
            TrackingManager.shareDeviceIdWithDomains(cookieDomain)
            TrackingManager.setShareSessionEnabled(true)
            if (AppConfig.logEnabled) {
                TrackingManager.setEventListener(CelebrusLogger())
            }
            CommonUtils.setIntegrationService(CelebrusViewTextProvider())
            // Both record calls come last, after the SDK has been started and configured above.
            sendAuthFormInfo()
            sendApplicationInfo(notificationManager.areNotificationsEnabled())
        }
    }

    override fun trackScreen(value: String) {
        if (TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            TrackingManager.getDataApi().recordMessage(value)
        }
    }

    override fun trackControl(controlName: String, stringToSend: String, id: Int) {
        // Records without checking start state, flag or consent; the fixed strings fill the
        // event's remaining arguments.
        TrackingManager.getDataApi().recordEvent(controlName, "CONTROL_ID", stringToSend, "FORM_NAME", "FORM_ID", id)
    }

    override fun sendContentClick(interactionPoints: List<String?>, celebrusContent: CelebrusContent, message: String) {
        if (TrackingManager.isMarketingStarted() && isCelebrusEnabled) {
            // A click is recorded only if a banner was fetched for these points, and its execution
            // UUIDs and parameters tie the click to that content. Without stored content the click
            // is dropped.
            bannerContents[interactionPoints]?.let { bannerData ->
                TrackingManager.getDataApi().recordLinkEvent(
                    message,
                    celebrusContent.identifier,
                    celebrusContent.value,
                    celebrusContent.formName,
                    celebrusContent.formIdentifier,
                    bannerData.executionRuleUUID,
                    bannerData.executionActionUUID,
                    bannerData.executionContentUUID,
                    bannerData.contentParameters
                )
                Timber.i("Celebrus // Send content clicked view id ${celebrusContent.identifier} and message $message")
            }
        }
    }

    override fun sendContentAction(contentAction: WrappedContentAction) {
        // Sent without the start or enable checks; the UUIDs and parameters come straight from the
        // caller's WrappedContentAction.
        TrackingManager.getDataApi().recordFormSubmit(
            contentAction.executionRuleUUID,
            contentAction.executionActionUUID,
            contentAction.executionContentUUID,
            contentAction.contentParameters
        )
    }

    private fun addBannerListener(interactionPoints: List<String?>, resultListener: ContentResultListener, id: Int) {
        Timber.i("Celebrus // Fetch banner (additional listener) - interactionPoints=$interactionPoints requestCode=$id listener=${resultListener}")
        // The !! relies on requestBanner having just found a loader for these points.
        bannerLoaders[interactionPoints]!!.addListener(resultListener, id)
    }

    private fun buildPersonalizations(interactionPoints: List<String?>): Array<PersonalizationItem> =
        interactionPoints.map {
            // One item is built per interaction point, each with REPLACE mode and ID selection.
            // For example, two points give a two-item array, which is spread into the request.
            PersonalizationItem(
                UpdateMode.REPLACE,
                ElementSelector.ID,
                it,
                false,
                it,
                ""
            )
        }.toTypedArray()

    private fun loadBanner(interactionPoints: List<String?>, resultListener: ContentResultListener, id: Int) {
        Timber.i("Celebrus // Fetch banner - interactionPoints=$interactionPoints requestCode=$id listener=${resultListener}")
        // The dispatcher carries the first listener and two callbacks. On success the content is
        // stored in bannerContents and the loader removed; on cancellation only the loader is
        // removed, leaving any earlier content in place.
        val listenerDispatcher = ContentActionDispatcher(
            resultListener,
            id,
            { contentAction: WrappedContentAction ->
                Timber.i("Celebrus // onLoadFinished - contentAction=$contentAction")
                Timber.i("Celebrus // Banner fetched - interactionPoints=$interactionPoints")
                bannerContents[interactionPoints] = contentAction
                bannerLoaders.remove(interactionPoints)
            },
            {
                Timber.i("Celebrus // Banner fetch cancelled - interactionPoints=$interactionPoints")
                bannerLoaders.remove(interactionPoints)
            }
        )
        // Registered before the request is sent, so a second requestBanner that arrives during the
        // fetch joins this dispatcher.
        bannerLoaders[interactionPoints] = listenerDispatcher
        // The first interaction point names the event. first() throws on an empty list, so callers
        // must pass at least one point.
        TrackingManager.getDataApi().recordEventWithPersonalization(
            interactionPoints.first(),
            listenerDispatcher,
            true,
            "",
            interactionPoints.first(),
            "fr",
            *buildPersonalizations(interactionPoints)
        )
    }

    private fun createControl(name: String, id: String, value: String, controlType: FormInputType): NamedValue =
        NamedValue(name, id, value, controlType)

    private fun hasBannerLoader(interactionPoints: List<String?>) =
        bannerLoaders[interactionPoints] != null

    private fun sendApplicationInfo(pushNotificationsEnabled: Boolean) {
        val inputType = FormInputType.TEXT
        val versionName = celebrusConfig.appVersionName
        // The push status is sent as the text "true" or "false".
        TrackingManager.getDataApi().recordFields(
            "Application Info",
            "appInfo",
            createControl("Application Version", "appVersion", versionName, inputType),
            createControl("Push Notifications Enabled", "pushNotifEnabled", pushNotificationsEnabled.toString(), inputType)
        )
    }

    private fun sendAuthFormInfo() {
        try {
            // Sends only when both userId and countryCode are present; if either is null, nothing
            // is sent.
            sessionRepository.userId?.let { userId ->
                sessionRepository.countryCode?.let { ikpi ->
                    val inputType = FormInputType.TEXT
                    // MESCOMPTES maps to BNPP and HELLOBANK to HB; any other application sends an
                    // empty enseigne.
                    val enseigne = when (applicationName) {
                        ApplicationName.MESCOMPTES -> TYPE_ENSEIGNE_MY_COMPTES
                        ApplicationName.HELLOBANK -> TYPE_ENSEIGNE_HELLOBANK
                        else -> ""
                    }
                    // The segment field follows the biometric setting: enabled gives PRO,
                    // otherwise PRI.
                    val segment = if (sessionRepository.isBiometricEnabled) MARKET_SEGMENT_PRO else MARKET_SEGMENT_PRIVATE
                    TrackingManager.getDataApi().recordFields(
                        "Auth Form",
                        "authForm",
                        createControl("User ID", "userId", userId, inputType),
                        createControl("IKPI", "IKPI", ikpi, inputType),
                        createControl("enseigne", "enseigne", enseigne, inputType),
                        createControl("segment", "segment", segment, inputType)
                    )
                }
            }
        } catch (se: SessionStore.SessionException) {
            // Nothing is sent when the session data cannot be read
        }
    }


    override fun stop() {
        // A started SDK is stopped whatever the consent or flag state.
        if (TrackingManager.isMarketingStarted()) {
            TrackingManager.stop(false)
        }
    }

    companion object {
        private const val TYPE_ENSEIGNE_MY_COMPTES = "BNPP"
        private const val TYPE_ENSEIGNE_HELLOBANK = "HB"
        private const val DOMAIN_MY_COMPTES = ".norvemex.net,.norvemex.com"
        private const val DOMAIN_HELLOBANK = ".hellobank.fr"
        private const val MARKET_SEGMENT_PRO = "PRO"
        private const val MARKET_SEGMENT_PRIVATE = "PRI"

        private const val HEADER_USER_AGENT = "User-Agent"
    }
}
