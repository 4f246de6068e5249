/*
 * Runs PreparationInteractor.authorize on real delegates: a phone-status check, the real
 * AuthorizeDataSource following an authorization link on a MockWebServer, consent acceptance, SCA
 * generation, and an authentication dispatcher that picks the screen. Every delegate writes to or
 * reads from one shared AispSession, and every view call is recorded as a string in shown. The
 * signed token at the end of the link's redirects is decoded into the TPP name, redirect URI and
 * state, and it is then sent as the consent's jwsToken. The consent's scaId and transactionID lead
 * to the key pass transaction screen. The mutable phoneStatus and consent fields steer the failure
 * paths.
 */
package fr.lorveto.app2app.aisp

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.app2app.aisp.consent.accept.interactor.AcceptConsentInteractor
import fr.lorveto.app2app.aisp.consent.accept.repository.AcceptConsentRepository
import fr.lorveto.app2app.aisp.consent.accept.repository.JsonApp2AppAcceptConsentResponse
import fr.lorveto.app2app.aisp.consent.repository.App2AppConsentRequest
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationPresenter
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationView
import fr.lorveto.app2app.aisp.preparation.interactor.PreparationInteractor
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.AuthenticationDispatcher
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.AuthorizationDataStorer
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.PhoneNumberPrefixChecker
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.ScaStatusChecker
import fr.lorveto.app2app.aisp.preparation.repository.JsonApp2AppScaResponse
import fr.lorveto.app2app.aisp.preparation.repository.PhoneNumberResponse
import fr.lorveto.app2app.aisp.preparation.repository.datasources.AuthorizeDataSource
import fr.lorveto.app2app.aisp.preparation.repository.helper.KeyPassEligibilityChecker
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaEntityRepository
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaGenerationRepository
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaStatusRepository
import fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize.AuthorizeDataSourceRepository
import androidx.collection.SimpleArrayMap
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.Base64Decoder
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An account-access request from another app (App2App AISP): the bank's authorization link is followed to its
 * signed token, the consent accepted, and the key pass approval of the transaction opened.
 */
@RunWith(RobolectricTestRunner::class)
class App2AppPreparationTest {

    private val web = MockWebServer().apply { start() }
    private val shown = mutableListOf<String>()
    private val consents = mutableListOf<App2AppConsentRequest>()
    /**
     * 02 lets the request through; 01 leads to the registration screen instead.
     */
    private var phoneStatus = "02"
    /**
     * An empty string makes the consent source throw, and an answer without scaId ends in the
     * error screen; transactionID tx-9 is what the transaction screen receives.
     */
    private var consent = """{"scaId":"sca-5","transactionID":"tx-9"}"""

    @After
    fun stop() = web.shutdown()

    /**
     * One session shared by the authorization storer, consent acceptance, SCA checks, dispatcher
     * and interactor; its fields after authorize are what the tests check.
     */
    private val session = AispSession()

    /**
     * A status facade whose key pass API reports isAvailable as true and throws on any other
     * method, so the key pass eligibility check can see the service as present.
     */
    private val keypass = StatusFacade(StatusChecker(
        untouched(KeypassRewriteManager::class.java),
        Proxy.newProxyInstance(KeyPassApi::class.java.classLoader, arrayOf(KeyPassApi::class.java)) { _, m, _ ->
            if (m.name == "isAvailable") true else throw UnsupportedOperationException(m.name)
        } as KeyPassApi,
        untouched(StatusRepository::class.java), untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java),
        untouched(DeviceInfoManager::class.java),
        object : FeatureFlipper(object : FeatureFlagSource {
            // Integer flags keep their default value, boolean flags read false, and isEnabled is
            // overridden to false, so every feature flag is off.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)) {
            override fun isEnabled(feature: FeatureFlag) = false
        },
        untouched(KeyPassStatusChecker::class.java)))

    /**
     * Records each view call as a string, so a test compares the whole sequence of screens in one
     * assertion.
     */
    private val presenter = PreparationPresenter(object : PreparationView {
        override fun showDeviceConfirmation(deviceID: String, tppName: String) { shown += "device $deviceID $tppName" }
        override fun showSmsConfirmation(phoneNumber: String, tppName: String) { shown += "sms $phoneNumber $tppName" }
        override fun showError() { shown += "error" }
        override fun showRegistrationRequired() { shown += "registration" }
        override fun navigateToTransaction(transactionId: String) { shown += "transaction $transactionId" }
    })

    /**
     * Builds a DataSource from a lambda with a no-op validate; each call to execute runs the
     * lambda with the request.
     */
    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    private val interactor = PreparationInteractor(
        PhoneNumberPrefixChecker(ScaStatusRepository(source<Unit, PhoneNumberResponse> {
            // phoneStatus is read into the JSON at each call, so a change made by a test applies
            // to the next authorize.
            NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"$phoneStatus"}}}""", PhoneNumberResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })),
        AuthorizationDataStorer(AuthorizeDataSourceRepository(AuthorizeDataSource(Base64Decoder()).apply {
            client = OkHttpClient()
            objectMapper = NetworkObjectMapper.mapper
        }), session),
        AcceptConsentInteractor(AcceptConsentRepository(source<App2AppConsentRequest, JsonApp2AppAcceptConsentResponse> {
            // Recorded before the possible failure, so consents also holds requests that ended in
            // an error.
            consents += it
            if (consent.isEmpty()) throw DataSource.NetworkException(IOException("down"))
            NetworkObjectMapper.mapper.readValue(consent, JsonApp2AppAcceptConsentResponse::class.java)
        }), keypass, session),
        ScaStatusChecker(ScaGenerationRepository(source<String, Unit> { }), session),
        AuthenticationDispatcher(presenter, ScaEntityRepository(source<String, JsonApp2AppScaResponse> {
            // A DIGITAL-KEY authentication that is still PENDING, which with the key pass
            // available leads to navigateToTransaction rather than a device or SMS confirmation.
            NetworkObjectMapper.mapper.readValue("""{"errorCode":0,"errorMessage":"","transactionType":"AISP","createDate":"2026-12-15",
                "userType":"PART","transactionDetails":{"operationDate":"2026-12-15","clientId":"c1","clientName":"Budget App"},
                "scaDetails":{"scaType":"DIGITAL-KEY","scaContext":"Pixel","scaStatus":"PENDING"}}""", JsonApp2AppScaResponse::class.java)
        }), KeyPassEligibilityChecker(DeviceInfoManager(RuntimeEnvironment.getApplication(), untouched(GoogleApiAvailability::class.java)),
            untouched(StatusRepository::class.java), keypass), session),
        session, presenter)

    /** The bank's authorization link answers with a redirect, then with the redirect carrying the signed token. */
    private fun authorizationLink(): String {
        val payload = java.util.Base64.getEncoder().encodeToString(
            """{"tppName":"Budget App","redirectUri":"https://tpp.example/done","state":"st-1"}""".toByteArray())
        val token = "hdr.$payload.sig"
        // The first 302 points back to this server; the second carries the URL-encoded token in
        // the id_token query of its Location.
        web.enqueue(MockResponse().setResponseCode(302).setHeader("Location", web.url("/authorize/step2").toString()))
        web.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "https://tpp.example/cb?id_token=" + URLEncoder.encode(token, "UTF-8")))
        // Each call enqueues two new responses, so every authorize that uses it gets a fresh pair.
        return web.url("/authorize?client=budget").toString()
    }

    @Test
    fun `an authorized request accepts the consent with the signed token and opens the key pass approval`() {
        interactor.authorize(authorizationLink())

        // The whole successful run shows one screen: the key pass approval for transaction tx-9.
        assertEquals(listOf("transaction tx-9"), shown)
        assertEquals(listOf("Budget App", "https://tpp.example/done", "st-1", "sca-5", true),
            listOf(session.tppName, session.redirectUri, session.state, session.scaId, session.active))
        // Exactly one consent request, with notify false, scope aisp and the jwsToken the link
        // produced.
        assertEquals(App2AppConsentRequest(notify = false, jwsToken = session.jwsToken, scope = "aisp"), consents.single())
        // The token in the session is the one from the second redirect, with its hdr and sig parts
        // kept.
        assertEquals(true, session.jwsToken.startsWith("hdr.") && session.jwsToken.endsWith(".sig"))
        assertEquals("/authorize?client=budget", web.takeRequest().path)
    }

    @Test
    fun `an unverified phone asks for registration, and a link without token or a refused consent show an error`() {
        // The status check alone decides this call: registration is its only recorded screen, even
        // though the link points nowhere.
        phoneStatus = "01"
        interactor.authorize("http://unused.invalid/")
        phoneStatus = "02"
        // A 200 without Location gives no token, so the call ends in the error screen.
        web.enqueue(MockResponse().setResponseCode(200))
        interactor.authorize(web.url("/authorize").toString())
        // The consent source now throws, so the call ends in the error screen after the token is
        // stored.
        consent = ""
        interactor.authorize(authorizationLink())
        // A consent answer without scaId is also turned into the error screen.
        consent = """{"transactionID":"tx-9"}"""
        interactor.authorize(authorizationLink())

        assertEquals(listOf("registration", "error", "error", "error"), shown)
        // After the failed runs, the shared session is left inactive.
        assertEquals(false, session.active)
    }
}
