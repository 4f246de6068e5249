/*
 * Implements PaylibSettings so the Paylib SDK can read its settings from app state: repository
 * values, feature flags, session expiry, a cookie header and a bearer token. Two values must be
 * pushed in from outside before use: setBnppUrl before getMerchantId() or getHeaders(), and
 * setTelematiqueId before isReady(). isReady() checks keypass enrolment through whichever keypass
 * implementation the NEW_KEYPASS_2022 flag selects. A failed repository lookup is logged and
 * reported, then degrades to an empty string instead of throwing to the SDK.
 */
package fr.lorveto.android.common.paylib

import android.content.res.Resources
import android.os.Bundle
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings
import com.talnora.fpl.bnpp.keypass.KeypassManager
import com.talnora.fpl.bnpp.paylib.domain.model.OAuthTokenBase
import fr.lorveto.core.entity.sdk.PaylibData
import fr.lorveto.core.repository.RepositoryException
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.bellaren.paylib.AuthorizationHeaderProvider
import fr.lorveto.bellaren.paylib.PaylibStrings
import fr.lorveto.bellaren.paylib.PaylibUrlResolver
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.helper.CookieHeaderBuilder
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore
import timber.log.Timber

class PaylibConfig(
    private val cookiesReader: CookieHeaderBuilder,
    private val p2PUrl: String,
    private val apiUrl: String,
    private val oidcClientId: String,
    private val urlRepository: VersioningUrlRepository,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper,
    private val firebaseHelper: AnalyticsTracker,
    private val paylibWebserviceProvider: PaylibUrlResolver,
    private val paylibSessionTokenProvider: AuthorizationHeaderProvider,
    private val resources: Resources,
    private val keypassRewriteManager: KeypassRewriteManager
) : PaylibSettings {

    /**
     * Stays null until setTelematiqueId is called, and isReady() then passes null to either keypass
     * path.
     */
    private var telematiqueId: String? = null

    /**
     * Set by setBnppUrl; getMerchantId() and getHeaders() throw UninitializedPropertyAccessException if called first.
     */
    private lateinit var bnppUrl: String

    override fun getEnvironment(): String = p2PUrl

    /**
     * Both this and getAppVersion() read a repository value through fetchFaqText, each for its own
     * endpoint, so either can come back as an empty string.
     */
    override fun getToken(): String = fetchFaqText(ServiceEndpoint.PAYLIB_FAQ)

    override fun getAppVersion(): String = fetchFaqText(ServiceEndpoint.PAYLIB_P2P_FAQ)

    /**
     * Three-way mapping on PAYLIB_IP: ENABLED gives AVAILABLE, DISABLED gives NOT_AVAILABLE, and
     * any other state falls to the DISABLED availability, so the two DISABLED names do not
     * correspond.
     */
    override fun getAvailability(): PaylibSettings.Availability =
        when (featureFlipper.resolveState(FeatureFlag.PAYLIB_IP)) {
            FeatureState.ENABLED -> PaylibSettings.Availability.AVAILABLE
            FeatureState.DISABLED -> PaylibSettings.Availability.NOT_AVAILABLE
            else -> PaylibSettings.Availability.DISABLED
        }

    /**
     * An expired session selects BPF and a live one selects PART; the check runs on every call, so
     * the answer follows the session as it changes.
     */
    override fun getPaymentType(): PaylibSettings.PaymentType =
            if (sessionRepository.isExpired) PaylibSettings.PaymentType.BPF else PaylibSettings.PaymentType.PART

    override fun getHeaders(): Map<String, String> = paylibWebserviceProvider.buildUrlMap(bnppUrl)

    // Asks the new keypass manager or the legacy keypass SDK, depending on the feature flag
    override fun isReady(): Boolean {
        val isEnrolled: Boolean
        // The bundle is built on every call, but only the legacy branch fills and reads it.
        val keypassParam = Bundle()

        if(featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            // isEnrolled is assigned exactly once in each branch, which is why it can be a val
            // declared before the if.
            isEnrolled = keypassRewriteManager.isEnrolled(telematiqueId)
        } else {
            // The legacy SDK reads the id from the ID_TELEMATIQUE key; if setTelematiqueId was
            // never called, a null value is stored under that key.
            keypassParam.putString("ID_TELEMATIQUE", telematiqueId)
            // The legacy manager comes from its process-wide getInstance() rather than being
            // injected like keypassRewriteManager.
            isEnrolled = KeypassManager.getInstance().isEnrolled(keypassParam)
        }

        return isEnrolled
    }

    /**
     * Returns bnppUrl itself, the same value that getHeaders() passes to the resolver.
     */
    override fun getMerchantId(): String = bnppUrl

    /**
     * A token is built through the provider on each call; nothing is cached in this class.
     */
    override fun getUser(): OAuthTokenBase = paylibSessionTokenProvider.createBearerToken()

    /**
     * The value returned is the header string built by cookiesReader.
     */
    override fun getLocale(): String = cookiesReader.buildHeader()

    /**
     * Follows REFONTE_PAYLIB, independently of the PAYLIB_IP flag that getAvailability() reads.
     */
    override fun getEnabled(): Boolean = featureFlipper.isEnabled(FeatureFlag.REFONTE_PAYLIB)

    // Falls back to an empty string when the URL cannot be read from the repository
    private fun fetchFaqText(paylibFaq: ServiceEndpoint): String =
        try {
            urlRepository.getUrl(paylibFaq).value
        } catch (repositoryException: RepositoryException) {
            // The message is built from a resource string with the endpoint's toString() filled
            // in, then sent to Timber and the analytics tracker, and the exception itself is
            // recorded as well.
            val errorMessage = resources.getString(PaylibStrings.paylibFetchFaqError, paylibFaq.toString())
            Timber.e(errorMessage)
            firebaseHelper.logCrashMessage(errorMessage)
            firebaseHelper.recordException(repositoryException)
            ""
        }

    /**
     * Call before isReady(), otherwise enrolment is checked with a null id.
     */
    fun setTelematiqueId(data: PaylibData) {
        // Only telematicId is kept from the PaylibData, and a later call overwrites it.
        telematiqueId = data.telematicId
    }

    fun setBnppUrl(bnppUrl: String) {
        // A later call replaces the value seen by getMerchantId() and getHeaders().
        this.bnppUrl = bnppUrl
    }
}
