/*
 * Calls the accounts facade against a MockWebServer standing in for the bank's server, and checks
 * both the HTTP request sent and what reaches the callback. setUp clears cookies left in the
 * process-wide cookie store, points every configured base URL at the fake server's "/mia" root and
 * loads the configuration, and tearDown clears that URL. Each test queues one answer, calls the
 * facade with a callback that collects successes into a list and errors into the shared errors
 * list, then asserts on both. The callback has already run when the facade call returns, so no
 * waiting is needed before reading the lists.
 */
package com.brataza.cci.tx.service.controller.accountsv2

import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.AccountDetailsRequestBM
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.PortfolioDetailsRequestBM
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioResponseBM
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM
import com.brataza.cci.tx.service.callback.ResponseCallback
import com.brataza.cci.tx.service.factory.impl.AccountsServiceFactory
import com.brataza.cci.tx.service.utilities.JsonWebservices
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.net.CookieHandler
import java.net.CookieManager

/**
 * Job: see a security account's details and its portfolio (the transaction facade, its controller and
 * JSON connector, with the web services read from CCIConfig.properties); the bank's server is faked.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityAccountDetailsTest {

    private val server = MockWebServer()
    /**
     * A getter rather than a stored value: the facade is fetched from the factory singleton on
     * each use, after setUp has configured the web services.
     */
    private val facade get() = AccountsServiceFactory.getInstance().facade
    private val errors = mutableListOf<ErrorResponseBM>()

    @Before
    fun setUp() {
        server.start()
        // Cookies that earlier answers left in the process-wide cookie store would join the request's.
        (CookieHandler.getDefault() as? CookieManager)?.cookieStore?.removeAll()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        // Every base URL of the settings file is replaced by the fake server's.
        JsonWebservices.getInstance().setCustomMiaUrl(server.url("/mia").toString())
        JsonWebservices.getInstance().initConfig(true)
    }

    @After
    fun tearDown() {
        JsonWebservices.getInstance().setCustomMiaUrl("")
        server.shutdown()
    }

    /**
     * Successes go into the list the test passes in, while errors from every call go into the
     * shared errors field.
     */
    private fun <T> callback(into: MutableList<T>) = object : ResponseCallback<T> {
        override fun onSuccess(responseBM: T) { into += responseBM }
        override fun onError(errorResponse: ErrorResponseBM) { errors += errorResponse }
    }

    @Test
    fun theAccountsDetailsArePostedForTheAccountAndMapped() {
        server.enqueue(MockResponse().setBody("""{"userId":"U1","securityAccountNumber":"SA1",
            "accountDetails":{"securityAccountNumber":"SA1","accountBalance":1200.50,
            "cashAccountValorisation":{"amount":300,"currency":"EUR"}},
            "securityAccountsList":[{"securityAccountNumber":"SA1","securityAccountName":"Main"}]}"""))
        val answers = mutableListOf<AccountDetailsResponseBM>()

        facade.getAccountDetails(AccountDetailsRequestBM().apply { userId = "U1"; securityAccountNumber = "SA1" }, callback(answers))

        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/mia/SecurityAccountValorization/AccountListInfoDetails", sent.path)
        // The Cookie header holds axes and distributorid, both with empty values, because the
        // cookie store was emptied in setUp.
        assertEquals("axes=;distributorid=", sent.getHeader("Cookie"))
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("U1", body.getString("userId"))
        assertEquals("SA1", body.getString("securityAccountNumber"))
        val details = answers.single().accountDetails!!
        // BigDecimal equality includes scale, so "1200.50" checks that the mapper keeps the two
        // decimal places from the JSON.
        assertEquals(BigDecimal("1200.50"), details.accountBalance)
        assertEquals("EUR", details.cashAccountValorisation!!.currency)
        assertEquals("Main", answers.single().securityAccountsList!!.single().securityAccountName)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theServersErrorMessageReachesTheCallerWithTheMiaCode() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":"E1","message":"Account closed"}"""))

        facade.getAccountDetails(AccountDetailsRequestBM().apply { securityAccountNumber = "SA1" }, callback(mutableListOf()))

        assertEquals("Account closed", errors.single().errorMessage)
        // The caller gets the server's message text, but the error code "504", not the HTTP status
        // 500.
        assertEquals("504", errors.single().errorCode)
    }

    @Test
    fun anUnreadableFailureIsAnInternalError() {
        // A 503 with no body gives the caller "Internal Error" with code "500".
        server.enqueue(MockResponse().setResponseCode(503))

        facade.getAccountDetails(AccountDetailsRequestBM(), callback(mutableListOf()))

        assertEquals("Internal Error", errors.single().errorMessage)
        assertEquals("500", errors.single().errorCode)
    }

    @Test
    fun thePortfolioPageIsAskedForAndItsLinesMapped() {
        server.enqueue(MockResponse().setBody("""{"moreData":true,"listofPortfolios":[
            {"securityName":"ABC SA","quantityOwned":12,"currency":"EUR"}]}"""))
        val answers = mutableListOf<PortfolioResponseBM>()
        val request = PortfolioDetailsRequestBM().apply {
            // pageOffset 2, linesPerPage 20 and realtimeQuotes true are each sent as typed JSON
            // values, as the getInt and getBoolean checks show.
            userId = "U1"; securityAccountNumber = "SA1"; pageOffset = 2; linesPerPage = 20; realtimeQuotes = true
        }

        facade.getPortFolioDetails(request, callback(answers))

        val sent = server.takeRequest()
        assertEquals("/mia/portfolioDetailsInfo/get", sent.path)
        val body = JSONObject(sent.body.readUtf8())
        assertEquals(2, body.getInt("pageOffset"))
        assertEquals(20, body.getInt("linesPerPage"))
        assertEquals(true, body.getBoolean("realtimeQuotes"))
        // The JSON key "listofPortfolios" fills portFolioDetailsList. The quantity 12 becomes
        // BigDecimal("12"), with scale 0.
        val line = answers.single().portFolioDetailsList!!.single()
        assertEquals("ABC SA", line.securityName)
        assertEquals(BigDecimal("12"), line.quantityOwned)
    }
}
