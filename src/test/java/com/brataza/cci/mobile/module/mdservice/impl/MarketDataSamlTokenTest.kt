/*
 * Checks the market data service's blocking SAML token call against a local HTTP server.
 * getSAMLToken sends its request to fsso/getFSSOSAML under the given base URL and returns the
 * SAMLResponse field of the JSON answer. It also copies the axes cookie into Config, and an error
 * status makes the call throw. Cookies and Config.axes are cleared around each test, since both
 * outlive a single test.
 */
package com.brataza.cci.mobile.module.mdservice.impl

import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: get the SAML token for the private market data session (the SDK's market data service, its SAML controller). */
@RunWith(RobolectricTestRunner::class)
class MarketDataSamlTokenTest {

    private val server = MockWebServer()
    /**
     * A getter, so each use asks the factory for the provider again.
     */
    private val service get() = MarketDataServiceFactory.getInstance().marketDataServiceProvider

    @Before
    fun setUp() {
        server.start()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        // CookieSyncManager.createInstance must run before CookieManager is used on older Android
        // APIs. Clearing the cookies keeps an axes cookie from an earlier test from being read
        // here.
        CookieSyncManager.createInstance(RuntimeEnvironment.getApplication())
        CookieManager.getInstance().removeAllCookies(null)
    }

    @After
    fun tearDown() {
        // Config is a single shared instance, so the axes copied by the first test are reset for
        // the next.
        Config.getInstance().axes = ""
        server.shutdown()
    }

    @Test
    fun theTokenIsReadFromTheServersAnswerAndItsAxesKept() {
        server.enqueue(MockResponse().setBody("""{"SAMLResponse":"PHNhbWw+"}""").addHeader("Set-Cookie", "axes=nl|MOB|BE|RETAIL|MOB|1|1"))

        // The base URL here has no trailing slash and the one in the refusal test has one; both
        // reach the same path.
        assertEquals("PHNhbWw+", service.getSAMLToken(server.url("/md").toString()))

        assertEquals("/md/fsso/getFSSOSAML", server.takeRequest().path)
        // The whole cookie value, as sent in Set-Cookie, ends up in Config.axes.
        assertEquals("nl|MOB|BE|RETAIL|MOB|1|1", Config.getInstance().axes)
    }

    @Test
    fun aRefusalIsAnError() {
        server.enqueue(MockResponse().setResponseCode(500))

        try {
            service.getSAMLToken(server.url("/md/").toString())
            fail("no token was expected")
        } catch (expected: Exception) {
            // The request is still sent before the 500 makes the call throw; any exception type
            // passes.
            assertEquals("/md/fsso/getFSSOSAML", server.takeRequest().path)
        }
    }
}
