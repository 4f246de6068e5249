package com.jallanix.ssc.imb.sf.shell.sdk.manager.logon

import com.jallanix.ssc.imb.sf.shell.Shell
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job: log on to the transaction services with a SAML token that the shell's logon manager fetches
 * through its connection manager, sending the session's axes cookie and keeping the server's.
 */
@RunWith(RobolectricTestRunner::class)
class ShellSamlLogonTest {

    private val server = MockWebServer()
    private val managers get() = ManagerFactory.getInstance()

    @Before
    fun setUp() {
        server.start()
        // What Shell.init does before it starts the navigation engine (that engine cannot register
        // on the event bus: its handler has no @Subscribe).
        Shell.setApplicationContext(RuntimeEnvironment.getApplication())
        managers.connectionManager.initialiseCookieManager()
        managers.configurationManager.loadConfiguration(ConfigurationModel().apply {
            baseUrl = server.url("/").toString()
            connectionTimeout = 5_000
        })
        managers.connectionManager.clearCookies()
        managers.sessionManager.setAxesValues("fr|MOB|FR|RETAIL|MOB|1|1")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun theTokenIsFetchedWithTheAxesCookieAndTheServersAxesAreKept() {
        server.enqueue(MockResponse().setBody("saml-token-42").addHeader("Set-Cookie", "axes=nl|MOB|BE|RETAIL|MOB|1|1"))

        val token = managers.logonManager.getSamlToken(server.url("/saml/assertion").toString())

        assertEquals("saml-token-42", token)
        val sent = server.takeRequest()
        assertEquals("/saml/assertion", sent.path)
        assertEquals("axes=fr|MOB|FR|RETAIL|MOB|1|1", sent.getHeader("Cookie"))
        assertEquals("nl|MOB|BE|RETAIL|MOB|1|1", managers.sessionManager.axesValues)
    }

    @Test
    fun aRefusedAssertionGivesNoToken() {
        server.enqueue(MockResponse().setResponseCode(401))

        assertNull(managers.logonManager.getSamlToken(server.url("/saml/assertion").toString()))
    }
}
