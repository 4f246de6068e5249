/*
 * Tests the alert service that ServiceFactory hands out, run against FakeMarketDataChannel. setUp
 * installs the channel into the application; it records every outgoing request and query and
 * answers from canned JSON or rows the test registers under a request type or table name. Tests
 * drain the main looper before asserting, since the callbacks arrive through it. getAlertSummary
 * returns a Task that must be started and is stopped in tearDown, and the controller singleton is
 * destroyed after each test.
 */
package com.melretix.service.facade.impl.controller

import android.os.Looper
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.business.request.alert.AlertManagerRequestBM
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM.AlertManagerResponseErrorCode
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM
import com.melretix.service.model.service.request.alert.AlertManagerRequest
import com.melretix.service.model.service.request.alert.DeviceRegisterRequest
import com.melretix.service.model.service.response.alert.DeviceRegisterResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: set a price alert on a security, see how many alerts are left, turn alert notifications on (the SDK's alert service). */
@RunWith(RobolectricTestRunner::class)
class PriceAlertsTest {

    private val channel = FakeMarketDataChannel()
    /**
     * This is a getter, so each access asks the factory again, after setUp has installed the
     * channel.
     */
    private val service get() = ServiceFactory.getInstance().getAlertServiceProvider()
    /**
     * Every callback built by callback() shares this list of failures.
     */
    private val errors = mutableListOf<MarketDataServiceException>()
    private var task: Task? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Stops the summary query if a test started one; task stays null for the other tests.
        task?.stop()
        // Destroys the shared controller so that no query or answer carries over into the next
        // test.
        FenreroV3Controller.destroy()
    }

    /**
     * Adds each successful answer to the given list, so a test can use single() to check that
     * exactly one answer arrived.
     */
    private fun <T> callback(into: MutableList<T>) = object : RequestCallback<T> {
        override fun onDataChanged(data: T) { into += data }
        override fun onError(exception: MarketDataServiceException) { errors += exception }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A request to add a price alert on one security, identified by its ISIN, at the price
     * "45.00".
     */
    private fun priceAlert() = AlertManagerRequestBM().apply {
        action = AlertManagerRequestBM.ACTION_ADD; alertType = AlertManagerRequestBM.ALERT_TYPE_PRICE
        securityCode = "FR0000000001"; securityCodeType = AlertManagerRequestBM.SECURITY_CODE_TYPE_ISIN; price = "45.00"
    }

    @Test
    fun anAlertIsSentAndTheServersCodeIsRead() {
        // The server answers with errorCode 0, which the service is expected to report as SUCCESS.
        channel.answers["AlertRequest"] = "{\"errorCode\":0,\"message\":\"created\",\"externalId\":\"A1\"}"
        val answers = mutableListOf<AlertManagerResponseBM>()

        service.manageAlert(priceAlert(), callback(answers))
        idle()

        val sent = channel.requests.single().content as AlertManagerRequest
        // ACTION_ADD and ALERT_TYPE_PRICE reach the server as the texts "ADD" and "PRICE", and the
        // price is sent as the same text it was given.
        assertEquals("ADD", sent.action)
        assertEquals("PRICE", sent.type)
        assertEquals("45.00", sent.price)
        assertEquals(AlertManagerResponseErrorCode.SUCCESS, answers.single().errorCode)
    }

    @Test
    fun aFullAlertBookIsAnsweredAsLimitReached() {
        // errorCode 3 must be reported as LIMIT_REACHED rather than as an error through onError.
        channel.answers["AlertRequest"] = "{\"errorCode\":3,\"message\":\"limit\"}"
        val answers = mutableListOf<AlertManagerResponseBM>()

        service.manageAlert(priceAlert(), callback(answers))
        idle()

        assertEquals(AlertManagerResponseErrorCode.LIMIT_REACHED, answers.single().errorCode)
    }

    @Test
    fun theAlertCountAndItsLimitAreRead() {
        // One summary row; the alertcount and maxalerts columns fill alertCount and maxAlerts.
        channel.rows["AlertSummary"] = listOf(mapOf("userid" to "U42", "alertcount" to 4, "maxalerts" to 20))
        val summaries = mutableListOf<AlertSummaryResponseBM>()

        task = service.getAlertSummary(callback(summaries))
        // getAlertSummary only builds the Task, and nothing is queried until start is called.
        task!!.start()
        idle()

        // The summary query has no condition and no parameters.
        assertEquals("SELECT * FROM AlertSummary", channel.queries.single().queryString)
        assertEquals(4, summaries.single().alertCount)
        assertEquals(20, summaries.single().maxAlerts)
    }

    @Test
    fun notificationsAreTurnedOnForTheDeviceToken() {
        channel.answers["DeviceRegisterRequest"] = "{\"message\":\"ok\"}"
        val answers = mutableListOf<DeviceRegisterResponse>()

        // The device token is sent as deviceId in a register request.
        service.enableNotification("token-1", callback(answers))
        idle()

        val sent = channel.requests.single().content as DeviceRegisterRequest
        assertEquals("token-1", sent.deviceId)
        // The action field carries the event value of REGISTER, not the enum constant itself.
        assertEquals(DeviceRegisterRequest.Action.REGISTER.event, sent.action)
        assertEquals("ok", answers.single().message)
    }
}
