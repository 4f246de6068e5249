/*
 * Exercises the protection-details request against a local MockWebServer, and the protection table
 * view on its own. setUp starts the server, gives the context holder the app, and points the
 * web-service client's custom base at the server's /mia path before initConfig, so the test's
 * requests reach the mock. tearDown clears that base and stops the server. Success and error both
 * land in one blocking queue, which the test polls with a timeout. The table test sets the same
 * adapter data and binds twice, then checks that no rows are duplicated.
 */
package com.brataza.cci.mobile.module.intelligentorder.helper

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder
import com.brataza.cci.mobile.module.intelligentorder.adapters.ProtectionDetailsTableAdapter
import com.brataza.cci.mobile.module.intelligentorder.components.ProtectionTableView
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableAdapterModel
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableViewModel
import com.brataza.cci.mobile.module.intelligentorder.models.TableCellModel
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM.Severity
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM
import com.brataza.cci.tx.service.callback.ResponseCallback
import com.brataza.cci.tx.service.utilities.JsonWebservices
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Job: see the protection (intelligent) orders of a position: take profit and stop loss, with their statuses. */
@RunWith(RobolectricTestRunner::class)
class ProtectionOrdersTest {

    private val server = MockWebServer()
    /**
     * Both callbacks write to this thread-safe queue, so one poll tells which of them ran and with
     * what.
     */
    private val outcomes = LinkedBlockingQueue<Any>()
    private val callback = object : ResponseCallback<IntelligentOrderDetailsResponseBM> {
        override fun onSuccess(responseBM: IntelligentOrderDetailsResponseBM) { outcomes += responseBM }
        override fun onError(errorResponse: ErrorResponseBM) { outcomes += errorResponse }
    }

    @Before
    fun setUp() {
        server.start()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        JsonWebservices.getInstance().setCustomMiaUrl(server.url("/mia").toString())
        JsonWebservices.getInstance().initConfig(true)
    }

    @After
    fun tearDown() {
        JsonWebservices.getInstance().setCustomMiaUrl("")
        server.shutdown()
    }

    /**
     * Waits up to ten seconds and returns null on timeout, so the cast that follows fails instead
     * of hanging the test.
     */
    private fun outcome() = outcomes.poll(10, TimeUnit.SECONDS)

    @Test
    fun thePositionsProtectionOrdersArriveWithTheirLegs() {
        // One order with both legs plus a top-level error list, so the test shows that messages
        // travel alongside a successful answer.
        server.enqueue(MockResponse().setBody("""{"contentList":[{"orderReference":"O1","securityName":"ABC SA",
            "protectionType":"TPSL","takeProfit":45.5,"stopLoss":38,"orderStatusTakeProfit":"OPEN",
            "orderStatusStopLoss":"OPEN","cancellable":true}],
            "errorMessage":[{"code":"E7","label":"Stop loss below market","severity":"1"}]}"""))

        ProtectionDetailsRequestHandler.getInstance().requestProtectionDetails("FR0000000001", "SA1", "ALT1", callback)

        val answer = outcome() as IntelligentOrderDetailsResponseBM
        // takeRequest reads back the request the handler sent. It is called after the answer
        // arrives, so the request has been recorded by then.
        val sent = server.takeRequest()
        assertEquals("/mia/intelligentOrderDetails", sent.path)
        // The three identifiers travel in the JSON body, not in the path.
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("FR0000000001", body.getString("securityCode"))
        assertEquals("SA1", body.getString("securityAccountNumber"))
        assertEquals("ALT1", body.getString("alternateSecurityCode"))
        val order = answer.intelligentOrders!!.single()
        assertEquals("O1", order.orderReference)
        // Amounts become BigDecimal as written: 45.5 keeps its one decimal and 38 has no scale, so
        // equality with BigDecimal("38") holds.
        assertEquals(BigDecimal("45.5"), order.takeProfit)
        assertEquals(BigDecimal("38"), order.stopLoss)
        assertEquals("OPEN", order.orderStatusStopLoss)
        assertEquals(true, order.isCancellable)
        assertEquals("Stop loss below market", answer.errorMessage!!.single().label)
        // Severity "1" in the JSON maps to Severity.ERROR.
        assertEquals(Severity.ERROR, answer.errorMessage!!.single().severity)
    }

    @Test
    fun aRefusalShowsTheServersMessage() {
        // A 400 reply goes to onError, and the message field of its body becomes errorMessage.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":"E9","message":"No protection"}"""))

        // A null alternate code is accepted and still leads to a callback.
        ProtectionDetailsRequestHandler.getInstance().requestProtectionDetails("FR0000000001", "SA1", null, callback)

        assertEquals("No protection", (outcome() as ErrorResponseBM).errorMessage)
    }

    @Test
    fun theRefreshedPositionTableShowsEachRowOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val table = ProtectionTableView(activity)
        val rows = ProtectionTableAdapterModel().apply {
            contentList = listOf(listOf("Stop loss", "Take profit").map { TableCellModel(it) }, listOf("38,00 €", "45,50 €").map { TableCellModel(it) })
            columnCount = 2
            rowCount = 2
        }

        // Setting the adapter and binding twice mimics a refresh; the view is expected to replace
        // its earlier rows rather than add to them.
        repeat(2) {
            table.setTableAdapter(ProtectionDetailsTableAdapter(activity, rows))
            table.bindData(ProtectionTableViewModel().apply { tableVisible = true })
        }

        // One container holding the two rows, after two binds, shows that no row was added twice.
        assertEquals(1, table.tableView.childCount)
        assertEquals(2, (table.tableView.getChildAt(0) as ViewGroup).childCount)
    }
}
