/*
 * Runs the business-assistant opening through the real data-source chain, with an OkHttp
 * interceptor that answers every request itself. Each request is recorded in sent as its URL and
 * body, and each view call is recorded in shown. open builds a new chain on every call, but both
 * lists belong to the test instance, so a test that calls open twice collects both runs in order.
 * The first test checks which connection items reach the request body and that a 200 answer opens
 * the web view. The second checks that a 401 shows the enrolment message and a 500 closes the
 * screen.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.interactor

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.MoralIdKpi
import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.BfmInitialisationFactory
import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewPresenter
import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewView
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opening the business assistant from the drawer: the bank is told the client's companies, then the web view opens or an error shows. */
@RunWith(RobolectricTestRunner::class)
class BusinessAssistantOpeningTest {

    private val base = "https://bank.test/"
    /**
     * Each entry is the request URL, one space, then the UTF-8 body, so a test can match a whole
     * request or cut out part of its JSON.
     */
    private val sent = mutableListOf<String>()
    /**
     * View calls as strings: "error:" plus the message, "open:" plus the URL, or "closed".
     */
    private val shown = mutableListOf<String>()
    /**
     * Discards every log, so a failure can only be seen through the view calls in shown.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /** The client's stored login answer: only its bank id and account owners are read here. */
    private fun client(bankId: Int?, items: List<MoralIdKpi>) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getBankId" -> bankId
            "getConnectionItems" -> items
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AuthenticationRepository

    /** The app's chain as DaggerWebviewComponent joins it, with the bank answering [code]. */
    private fun open(code: Int, bankId: Int?, items: List<MoralIdKpi>) {
        // The interceptor never calls chain.proceed, so no network is used and each request gets
        // the status code passed to open.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Copies the body into an okio Buffer to read it as text; the !! means every request
            // the chain sends must carry a body.
            sent += request.url.toString() + " " + Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            // The message and body are fixed and empty, so only the status code differs between
            // runs.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-").body("".toResponseBody()).build()
        }.build()
        // Only the initialisation request and the web-view URL the presenter opens are mapped.
        val endpoints = EndpointResolver().apply {
            endpoints = mapOf(
                ServiceEndpoint.WS_BFM_INITIALISATION to VersioningUrl("/bfm/init", VersioningUrl.UrlScope.INTERNAL),
                ServiceEndpoint.URL_WEBVIEW_MBA to VersioningUrl("/mba/app", VersioningUrl.UrlScope.INTERNAL)
            )
        }
        // Robolectric's application resources give the presenters their strings, including the
        // French enrolment message checked in the second test.
        val resources = RuntimeEnvironment.getApplication().resources
        // The session is professional, and the global error handler gets a fingerprint handler
        // whose interactor always answers Retry and a WAF presenter whose view ignores errors.
        val factory = DataSourceFactory(
            sessionOf(ProfileType.PRO), http, NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(
                NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                }))
            )
        )
        // Records what the presenter asks the screen to do.
        val view = object : BfmBeforeWebviewView {
            override fun showError(error: ErrorDisplayModel) { shown += "error:" + error.message }
            override fun openUrl(url: String) { shown += "open:$url" }
            override fun close() { shown += "closed" }
        }
        // The assertions come straight after this call, so the whole initialisation, including the
        // HTTP call, must finish before it returns.
        BfmBeforeWebviewInteractor(
            BfmEnterprisesInteractor(client(bankId, items)),
            BfmInitialisationFactory().createRepository(base, false, CacheManager(SimpleArrayMap(), 1_000L), factory, reporter),
            BfmBeforeWebviewPresenter(view, resources, base, endpoints)
        ).dispatchInitialisationStatus()
    }

    /**
     * Five items: KPI-A twice, then KPI-B and KPI-C, which each differ from KPI-A in the first or
     * second field, and KPI-D, which matches KPI-A in both.
     */
    private val accounts = listOf(
        MoralIdKpi("101", 1, "KPI-A"), MoralIdKpi("101", 1, "KPI-A"),
        MoralIdKpi("101", 2, "KPI-B"), MoralIdKpi("202", 1, "KPI-C"), MoralIdKpi("101", 1, "KPI-D")
    )

    @Test
    fun `the companies of the current accounts are sent once and the web view opens`() {
        // Status 200 with bank id 1.
        open(200, 1, accounts)

        // Only KPI-A and KPI-D are sent, and KPI-A appears once even though it is listed twice;
        // bannerStatus and incrementNumber are both 1.
        assertEquals(
            listOf("""https://bank.test/bfm/init {"bannerStatus":1,"incrementNumber":1,"enterprises":[{"idkpi":"KPI-A"},{"idkpi":"KPI-D"}]}"""),
            sent
        )
        // A success opens the base URL joined with the web-view path.
        assertEquals(listOf("open:https://bank.test/mba/app"), shown)
    }

    @Test
    fun `another bank sends no company, an enrolled client sees the error and a failure closes`() {
        // A 401 with bank id 2, then a 500 with no bank id; both calls add to the same lists.
        open(401, 2, accounts)
        open(500, null, accounts)

        // Cutting each body after the "enterprises" key leaves "[]}" for both runs, so neither
        // bank id 2 nor a missing id sends any item.
        assertEquals(listOf("[]}", "[]}"), sent.map { it.substringAfter("\"enterprises\":") })
        // The 401 gives the already-enrolled message and the 500 closes the screen, in call order.
        assertEquals(listOf("error:Vous êtes déjà inscrit à ce service.", "closed"), shown)
    }
}
