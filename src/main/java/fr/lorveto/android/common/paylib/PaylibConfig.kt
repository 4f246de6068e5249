package fr.lorveto.android.common.paylib

import android.content.res.Resources
import android.os.Bundle
import com.talnora.fpl.bnpp.paylib.api.i
import com.talnora.fpl.bnpp.paylib.domain.model.o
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
) : i {

    /**
     * Stays null until setTelematiqueId is called, and k() then passes null to either keypass
     * path.
     */
    private var telematiqueId: String? = null

    /**
     * Set by setBnppUrl; a() and h() throw UninitializedPropertyAccessException if called first.
     */
    private lateinit var bnppUrl: String

    override fun j(): String = p2PUrl

    override fun i(): String = fetchFaqText(ServiceEndpoint.PAYLIB_FAQ)

    override fun g(): String = fetchFaqText(ServiceEndpoint.PAYLIB_P2P_FAQ)

    override fun d(): i.a =
        when (featureFlipper.getState(FeatureFlag.PAYLIB_IP)) {
            FeatureState.ENABLED -> i.a.AVAILABLE
            FeatureState.DISABLED -> i.a.NOT_AVAILABLE
            else -> i.a.DISABLED
        }

    override fun f(): i.b =
            if (sessionRepository.isExpired) i.b.BPF else i.b.PART

    override fun h(): Map<String, String> = paylibWebserviceProvider.buildUrlMap(bnppUrl)

    // Asks the new keypass manager or the legacy keypass SDK, depending on the feature flag
    override fun k(): Boolean {
        val isEnrolled: Boolean
        val keypassParam = Bundle()

        if(featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            isEnrolled = keypassRewriteManager.isEnrolled(telematiqueId)
        } else {
            // The legacy SDK reads the id from a Bundle under this key, while the new manager
            // takes it as a plain argument.
            keypassParam.putString("ID_TELEMATIQUE", telematiqueId)
            isEnrolled = com.talnora.fpl.bnpp.keypass.b.j().y(keypassParam)
        }

        return isEnrolled
    }

    override fun a(): String = bnppUrl

    override fun b(): o = paylibSessionTokenProvider.createBearerToken()

    override fun c(): String = cookiesReader.cookieString

    override fun e(): Boolean = featureFlipper.isEnabled(FeatureFlag.REFONTE_PAYLIB)

    // Falls back to an empty string when the URL cannot be read from the repository
    private fun fetchFaqText(paylibFaq: ServiceEndpoint): String =
        try {
            // Only RepositoryException is handled; other failures reach the caller.
            urlRepository.getUrl(paylibFaq).value
        } catch (repositoryException: RepositoryException) {
            // The same message goes to the local log and the crash log, and the exception is
            // recorded too.
            val errorMessage = resources.getString(PaylibStrings.paylibFetchFaqError, paylibFaq.toString())
            Timber.c(errorMessage)
            firebaseHelper.logCrashMessage(errorMessage)
            firebaseHelper.recordException(repositoryException)
            ""
        }

    /**
     * Call before k(), otherwise enrolment is checked with a null id.
     */
    fun setTelematiqueId(data: PaylibData) {
        telematiqueId = data.telematicId
    }

    fun setBnppUrl(bnppUrl: String) {
        this.bnppUrl = bnppUrl
    }
}
