/*
 * Checks the settings the app hands the Paylib SDK, built from the main component under
 * ScreenHostApplication. settings() starts the application, signs in a customer with token "T-1"
 * and saves two Paylib entries in the versioning. It then builds PaylibConfig with its bank URL on
 * the mock server. The first test sends a request through the SDK's own interceptor and checks the
 * path and Authorization header that reach the server. The second reads the map of service
 * addresses the config exposes.
 */
package fr.lorveto.bellaren.paylib

import com.google.gson.Gson
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings
import com.talnora.fpl.bnpp.paylib.data.service.PaylibRequestInterceptor
import fr.lorveto.android.common.paylib.PaylibConfig
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Starting the Paylib SDK from the app: the settings the app hands the SDK (as the main component builds them) send
 * the SDK's calls to the services of the app's versioning, with the customer's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PaylibSdkSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started at construction so bank.url can be used by settings() and the tests; shut down after
     * each test.
     */
    private val bank = MockWebServer().apply { start() }

    @After
    fun stop() = bank.shutdown()

    private fun settings(): PaylibConfig {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The profile is set first; the token is then put on a copy of the current account and
        // stored back.
        main.sessionStore.setStatus(main.sessionStore.account.copy(bnpToken = "T-1"))
        val urls = main.getVersioningUrlRepository()
        // Eligibility is saved as a relative path with INTERNAL scope, history as an absolute URL
        // with the default scope; no other Paylib service is saved.
        urls.saveUrls(mapOf(
            ServiceEndpoint.WS_PAYLIB_ELIGIBILITY_V3 to VersioningUrl("/paylib/v3/eligibility", VersioningUrl.UrlScope.INTERNAL),
            ServiceEndpoint.WS_PAYLIB_HISTORY_V2 to VersioningUrl("https://paylib.example/history")))
        return PaylibConfig(untouched(fr.lorveto.shared.android.helper.CookieHeaderBuilder::class.java), "", "", "", urls,
            main.sessionStore, main.getFeatureFlipper(), untouched(fr.lorveto.shared.android.AnalyticsTracker::class.java),
            PaylibUrlResolver(urls, ""), AuthorizationHeaderProvider(ApimTokenProvider(main.getRepository(), main.sessionStore, main.getNetworkClient())),
            app.resources, untouched(KeypassRewriteManager::class.java)).apply { setBnppUrl(bank.url("/bank").toString().trimEnd('/')) }
    }

    @Test
    fun `the SDK's eligibility call goes to the bank's service of the versioning, carrying the customer's token`() {
        val config = settings()
        val sdkClient = OkHttpClient.Builder()
            .addInterceptor(PaylibRequestInterceptor(dagger.Lazy<PaylibSettings> { config }, Gson(), app)).build()
        bank.enqueue(MockResponse().setBody("{}"))

        // The SDK addresses the service by its key; the expected result is that the interceptor
        // sends it to the bank URL plus the versioning's relative path, with a bearer token.
        sdkClient.newCall(Request.Builder().url(bank.url("/WS_PAYLIB_eligibility_V3")).build()).execute().close()

        val sent = bank.takeRequest()
        assertEquals("/bank/paylib/v3/eligibility", sent.path)
        assertEquals("Bearer T-1", sent.getHeader("Authorization"))
    }

    @Test
    fun `the SDK's older services are read under their new keys, and a service the versioning lacks gets no address`() {
        // getHeaders returns service keys mapped to addresses.
        val services = settings().getHeaders()

        assertEquals("https://paylib.example/history", services["WS_PAYLIB_history_V2"])
        // A key with no versioning entry maps to the empty string rather than being left out,
        // which is why the map holds 9 keys.
        assertEquals("", services["WS_PAYLIB_walletCreation_V2"])
        assertEquals(9, services.size)
    }
}
