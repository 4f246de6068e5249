/*
 * Builds the session component the way a logged-in screen does, lets its gateway make one call to
 * the bank, and counts the session-expired signals the screen gets. A local MockWebServer answers
 * at the extend-session endpoint, and each test queues a single answer. The tests then compare the
 * number of requests the bank received with the number of expiries the screen saw.
 */
package fr.lorveto.authentication.session.interactor

import android.os.Looper
import fr.lorveto.android.common.SessionComponentFactory
import fr.lorveto.authentication.session.infrastructure.SessionView
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The session kept alive as the customer uses a logged-in screen: the screen's session gateway (as
 * BaseAuthenticatedActivity builds it) asks the bank to extend the session, and tells the screen the session expired
 * when the bank cannot be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class SessionExtensionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bank = MockWebServer()
    /**
     * Counts showSessionExpired calls on the view set in touchScreen, and is also the condition
     * that ends the polling loop early.
     */
    private var expired = 0

    @Before
    fun start() {
        // Started before its port and URL are read, both for the property and for the endpoint.
        bank.start()
        System.setProperty(Server.MOCK_PORT_SETTING, bank.port.toString())
        (app as ScreenHostApplication).start()
        // Replaces the whole endpoint map, so only the extend-session endpoint resolves in these
        // tests.
        AppComponentHolder.component.getEndpointResolver().endpoints =
            mapOf(ServiceEndpoint.EXTEND_SESSION to VersioningUrl(bank.url("/extend").toString()))
    }

    @After
    fun stop() {
        bank.shutdown()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /** The screen touched once: gives the number of extension requests the bank got. */
    private fun touchScreen(answer: MockResponse): Int {
        // One queued answer serves the one extension request the gateway is expected to make.
        bank.enqueue(answer)
        // Made fresh on each call from the running application's component, the way a logged-in
        // screen builds its own.
        val component = SessionComponentFactory.builder().commonComponent(AppComponentHolder.component).build()
        component.sessionHolder.setValue(object : SessionView { override fun showSessionExpired() { expired++ } })
        component.sessionGateway.logout()
        val deadline = System.currentTimeMillis() + 5_000
        // Stops as soon as the screen is told the session expired; when the session is kept,
        // expired stays 0 and the loop waits the full five seconds, giving the request time to
        // land.
        while (expired == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Counts every request this server got. Each test has its own server, so this is the
        // number made by the one touch.
        return bank.requestCount
    }

    @Test
    fun `a touch asks the bank to extend the session, and the screen stays`() {
        assertEquals(1, touchScreen(MockResponse().setBody("{}")))
        assertEquals(0, expired)
    }

    @Test
    fun `a bank out of reach tells the screen the session expired`() {
        assertEquals(1, touchScreen(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)))
        assertEquals(1, expired)
    }
}
