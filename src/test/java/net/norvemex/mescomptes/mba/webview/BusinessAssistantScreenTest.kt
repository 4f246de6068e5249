/*
 * Starts a local HTTP server standing in for the bank's sign-up service and points the versioning
 * endpoints at it. It then opens the entry screen and waits for that screen to start the
 * assistant's web view. The server records each request as method, Media header and body, so one
 * assertion checks exactly what the screen sent. The web view address comes from the web view
 * endpoint and is passed on as an intent extra.
 */
package net.norvemex.mescomptes.mba.webview

import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import java.net.InetSocketAddress
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The business assistant's entry screen, opened as the drawer opens it: once the bank accepts the sign-up, the assistant's web view opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class BusinessAssistantScreenTest {

    /**
     * Synchronized because the server's handler threads add to it while the test thread reads it.
     */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * Port 0 lets the system pick a free port, read back later through bank.address.port.
     */
    private val bank = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/bfm") { exchange ->
            sent += exchange.requestMethod + " " + exchange.requestHeaders.getFirst("Media") + " " + exchange.requestBody.readBytes().decodeToString()
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    /**
     * Stopped after each test with no delay, so the port is released.
     */
    @After
    fun stop() = bank.stop(0)

    @Test
    fun `the sign-up is sent and the assistant's page opens`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        app.start()
        // The session needs a profile before the screen opens.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PRO)
        // The versioning catalogue's addresses, as the splash screen's VersioningHandler hands them to the endpoint resolver.
        AppComponentHolder.component.getEndpointResolver().endpoints = mapOf(
            ServiceEndpoint.WS_BFM_INITIALISATION to VersioningUrl("http://127.0.0.1:${bank.address.port}/bfm"),
            ServiceEndpoint.URL_WEBVIEW_MBA to VersioningUrl("https://mba.example/accueil")
        )

        val screen = Robolectric.buildActivity(BfmBeforeMbaWebviewActivity::class.java, BfmBeforeMbaWebviewActivity.createIntent(app)).setup().get()
        // Every 20 ms the loop drains the main looper and reads the recorded starts, for up to ten
        // seconds, giving the request time to complete.
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(screen).nextStartedActivity
        }

        // Exactly one POST, with this Media header value and this JSON body.
        assertEquals(listOf("""POST 086 {"bannerStatus":1,"incrementNumber":1,"enterprises":[]}"""), sent)
        assertEquals(WebViewMbaActivity::class.java.name, next?.component?.className)
        // The extra carries the web view address given to the resolver.
        assertEquals("https://mba.example/accueil", next?.getStringExtra("EXTRA_URL_DYNAMIC"))
    }
}
