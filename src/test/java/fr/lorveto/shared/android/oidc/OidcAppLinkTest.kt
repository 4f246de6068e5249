/*
 * Drives RouterActivity with a VIEW intent for an authorize URL served by a MockWebServer. It then
 * polls until the router starts an activity or a dialog appears. Before each test the app
 * component is initialised with a WAF view that does nothing, and its data source factory is
 * pointed at the mock server environment. The assertions then read the started intent, the
 * requests the mock server recorded and the latest dialog.
 */
package fr.lorveto.shared.android.oidc

import android.content.Intent
import android.net.Uri
import android.os.Looper
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A partner's sign-in link (OIDC authorisation) opened in the app: the bank's redirections are followed until one leads back to
 * the partner, which then opens in the browser; a link without a return address, or a redirection that stops, shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class OidcAppLinkTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server is started when the test instance is built, so url() can be used in open, and it
     * is shut down after each test.
     */
    private val bank = MockWebServer().apply { start() }

    @Before
    fun startApp() {
        // init requires a WafErrorView; this one ignores every error.
        AppComponentHolder.INSTANCE.init(app, object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        AppComponentHolder.getComponent().getDataSourceFactory().apply {
            // The environment is looked up by ResourceIds.serverMock; the !! fails the test at
            // once if that environment does not exist.
            server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
            enabled = false
        }
    }

    @After
    fun stop() = bank.shutdown()

    private fun open(query: String): RouterActivity {
        // The query is appended to the mock server's authorize path, so the first recorded request
        // path includes it.
        val link = bank.url("/pgg/as-front/v2/retail/authorize").toString() + query
        val router = Robolectric.buildActivity(RouterActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, RouterActivity::class.java)).setup().get()
        // The loop waits at most 10 seconds. It sleeps 10 ms between idles of the main looper so
        // that results posted to it can run, and it stops as soon as an activity was started or a
        // dialog exists.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && shadowOf(router).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After a timeout the router is still returned, and the test's own assertions then fail.
        return router
    }

    @Test
    fun `the redirections are followed to the partner's return address, which opens in the browser`() {
        // The first redirection stays on the bank's server and is followed; the second points at
        // the partner's address, which ends the chain.
        bank.enqueue(MockResponse().setResponseCode(302).setHeader("Location", bank.url("/pgg/as-front/login").toString()))
        bank.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "https://partner.example/cb?code=42"))

        val opened = shadowOf(open("?client_id=P1&redirect_uri=https%3A%2F%2Fpartner.example%2Fcb")).nextStartedActivity

        assertEquals(listOf(Intent.ACTION_VIEW, "https://partner.example/cb?code=42"), listOf(opened.action, opened.dataString))
        // takeRequest returns requests in order, so this checks that exactly these two paths were
        // requested, the first with its query intact.
        assertEquals(listOf("/pgg/as-front/v2/retail/authorize?client_id=P1&redirect_uri=https%3A%2F%2Fpartner.example%2Fcb", "/pgg/as-front/login"),
            listOf(bank.takeRequest().path, bank.takeRequest().path))
    }

    @Test
    fun `a link without a return address or a redirection that stops shows the error`() {
        // Without redirect_uri the error is shown and no request reaches the server.
        open("?client_id=P1")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, bank.requestCount)

        // The dialog shadow is reset so that the next check sees a dialog from the second link,
        // not the first one.
        ShadowDialog.reset()
        // A 200 without Location stops the redirections before they reach the partner.
        bank.enqueue(MockResponse().setResponseCode(200))
        val router = open("?redirect_uri=https%3A%2F%2Fpartner.example%2Fcb")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(router).nextStartedActivity)
    }

    @Test
    fun `a redirection loop that never reaches the partner shows the error`() {
        // The dispatcher replaces the queue: every request is answered with a redirection back to
        // the login page, so the chain never reaches the partner and must end in the error.
        bank.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(302).setHeader("Location", bank.url("/pgg/as-front/login").toString())
        }
        val router = open("?client_id=P1&redirect_uri=https%3A%2F%2Fpartner.example%2Fcb")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(router).nextStartedActivity)
    }
}
