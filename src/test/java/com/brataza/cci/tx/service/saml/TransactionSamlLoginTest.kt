package com.brataza.cci.tx.service.saml

import com.brataza.cci.tx.service.utilities.Config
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
 * Job: the market data side logs on to the transaction services with a SAML token (the SDK's SAML hook,
 * its login and the shell's logon manager); the deployment's SAML server is faked.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionSamlLoginTest {

    private val server = MockWebServer()
    private lateinit var deploymentPath: String

    @Before
    fun setUp() {
        server.start()
        // What Shell.init does before it starts the navigation engine.
        Shell.setApplicationContext(RuntimeEnvironment.getApplication())
        ManagerFactory.getInstance().connectionManager.initialiseCookieManager()
        ManagerFactory.getInstance().configurationManager.loadConfiguration(ConfigurationModel().apply {
            baseUrl = server.url("/").toString()
            connectionTimeout = 5_000
        })
        ManagerFactory.getInstance().sessionManager.setAxesValues("fr|MOB|FR|RETAIL|MOB|1|1")
        // The settings file's deployment path points at the bank's server; here at the fake one.
        deploymentPath = Config.getInstance().deploymentpath
        Config.getInstance().setDeploymentpath(server.url("/fsso/saml").toString())
    }

    @After
    fun tearDown() {
        Config.getInstance().setDeploymentpath(deploymentPath)
        server.shutdown()
    }

    @Test
    fun theTokenComesFromTheDeploymentsSamlServer() {
        server.enqueue(MockResponse().setBody("PHNhbWw+"))

        assertEquals("PHNhbWw+", SamlHookImpl().samlToken)

        val sent = server.takeRequest()
        assertEquals("/fsso/saml", sent.path)
        val cookies = sent.getHeader("Cookie")!!.split("; ").toSet()
        assertEquals(setOf("axes=fr|MOB|FR|RETAIL|MOB|1|1", "distributorid="), cookies)
    }

    @Test
    fun withoutABaseUrlTheLogonFallsBackToTheDeploymentPath() {
        ManagerFactory.getInstance().configurationManager.loadConfiguration(ConfigurationModel().apply {
            connectionTimeout = 5_000
        })
        server.enqueue(MockResponse().setBody("PHNhbWw+"))

        assertEquals("PHNhbWw+", SamlHookImpl().samlToken)

        val sent = server.takeRequest()
        assertEquals("/fsso/saml", sent.path)
        assertEquals(setOf("axes=fr|MOB|FR|RETAIL|MOB|1|1", "distributorid="), sent.getHeader("Cookie")!!.split("; ").toSet())
    }

    @Test
    fun aRefusedLogonGivesNoToken() {
        server.enqueue(MockResponse().setResponseCode(403))

        assertNull(SamlHookImpl().samlToken)
    }
}
