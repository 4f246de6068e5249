/*
 * Opens the order mask through the widget factory singleton, with a MockWebServer standing in for
 * the order-details web service. The factory takes the serialized order selection from the Bundle,
 * posts it to the service and either returns the host fragment class it was given or returns an
 * error message. setUp points the web services at the fake server's "/mia" root and loads the
 * configuration, and tearDown clears that URL again. Each test queues one answer and checks the
 * widget, and where a request is sent, also its path and JSON body.
 */
package com.brataza.cci.mobile.module.transaction

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder
import com.brataza.cci.mobile.module.transaction.WidgetFactory.Widget
import com.brataza.cci.tx.service.utilities.JsonWebservices
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job: open the order mask for a security (the SDK's widget factory asks the security's order
 * details for the account, then hands over the host's order screen or the blocking messages).
 */
@RunWith(RobolectricTestRunner::class)
class OrderMaskWidgetTest {

    /**
     * An empty fragment class handed to the factory, so the test can tell the host's screen apart
     * from anything the factory builds itself.
     */
    class HostOrderScreen : Fragment()

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        /**
         * Must be set before initConfig, which reads the base URL that the requests will use.
         */
        JsonWebservices.getInstance().setCustomMiaUrl(server.url("/mia").toString())
        JsonWebservices.getInstance().initConfig(true)
    }

    @After
    fun tearDown() {
        JsonWebservices.getInstance().setCustomMiaUrl("")
        server.shutdown()
    }

    /**
     * The selection is stored under the key "BUNDLE", with orderType "sell". Later assertions
     * expect the factory to turn that value into "SEL".
     */
    private fun args() = Bundle().apply {
        putSerializable("BUNDLE", OrderMaskSelectedItems().apply {
            securityCode = "FR0000000001"; securityCodeType = "1"; securityAccountNumber = "SA1"
            quantity = "10"; limitPrice = "41.5"; orderType = "sell"
        })
    }

    /**
     * createWidget returns after the server has answered, so tests read widget.fragment and
     * widget.errorMessage straight away.
     */
    private fun open(args: Bundle?) = WidgetFactoryImpl.getInstance().createWidget(Widget.OrderMask, HostOrderScreen::class.java, args)

    @Test
    fun anOrderableSecurityOpensTheHostsOrderScreenWithTheRequestSent() {
        // Severity "3" does not block: the message is ignored and the host screen opens.
        server.enqueue(MockResponse().setBody("""{"securityCode":"FR0000000001","securityName":"ABC SA",
            "errorMessage":[{"code":"I1","label":"Market closed, order kept for tomorrow","severity":"3"}]}"""))
        val args = args()

        val widget = open(args)

        assertNull(widget.errorMessage)
        assertTrue(widget.fragment is HostOrderScreen)
        // The order type is rewritten from "sell" to "SEL" inside the arguments the host fragment
        // gets.
        assertEquals("SEL", (widget.fragment.arguments!!.getSerializable("BUNDLE") as OrderMaskSelectedItems).orderType)
        val sent = server.takeRequest()
        assertEquals("/mia/orderMask/get", sent.path)
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("FR0000000001", body.getString("securityCode"))
        // The same "SEL" value is sent as orderNature, together with the code, limit price and
        // account from the selection.
        assertEquals("SEL", body.getString("orderNature"))
        assertEquals("41.5", body.getString("limitPrice"))
        assertEquals("SA1", body.getString("securityAccountNumber"))
    }

    @Test
    fun aBlockingMessageIsShownInsteadOfTheScreen() {
        // A severity "1" message blocks the screen. Every label is then joined with a trailing
        // "\n", including the severity "4" one: "Account blocked\nCall your adviser\n".
        server.enqueue(MockResponse().setBody("""{"errorMessage":[{"code":"E1","label":"Account blocked","severity":"1"},
            {"code":"I1","label":"Call your adviser","severity":"4"}]}"""))

        val widget = open(args())

        assertNull(widget.fragment)
        assertEquals("Account blocked\nCall your adviser\n", widget.errorMessage.label)
    }

    @Test
    fun aRefusalShowsTheServersMessage() {
        // An HTTP 500 whose body has a "message" field: that text becomes the widget's error
        // label.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":"E9","message":"Service closed"}"""))

        assertEquals("Service closed", open(args()).errorMessage.label)
    }

    @Test
    fun noArgumentsIsAnErrorWithoutRequest() {
        // With a null Bundle, the factory returns an error before any network call, so the server
        // counts zero requests.
        assertEquals("No parameters available", open(null).errorMessage.label)
        assertEquals(0, server.requestCount)
    }
}
