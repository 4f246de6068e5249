/*
 * Tests the search service that ServiceFactory hands out, run against FakeMarketDataChannel, which
 * setUp installs and which records queries and requests while answering from rows or canned JSON.
 * Query calls return a Task; run keeps each Task, starts it and drains the main looper, and
 * tearDown stops every kept Task before destroying the controller singleton. Sending a picked
 * security is a one-shot request that needs no Task, so that test drains the looper itself.
 */
package com.melretix.service.facade.impl.controller

import android.os.Looper
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.business.request.search.InstantSearchModel
import com.melretix.service.model.business.request.search.SearchRequestBm
import com.melretix.service.model.business.response.LastVisitedBM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: search a security as the user types, pick one, and see the last visited ones (the SDK's search service). */
@RunWith(RobolectricTestRunner::class)
class SecuritySearchTest {

    private val channel = FakeMarketDataChannel()
    /**
     * This is a getter, so each access reaches the provider through the factory after setUp has
     * run.
     */
    private val service get() = ServiceFactory.getInstance().getSearchServiceProvider()
    private val errors = mutableListOf<MarketDataServiceException>()
    /**
     * Every Task that run started is kept here, so tearDown can stop each one.
     */
    private val tasks = mutableListOf<Task>()

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        tasks.forEach { it.stop() }
        FenreroV3Controller.destroy()
    }

    /**
     * Adds each successful answer to the given list; all failures go to the shared errors list.
     */
    private fun <T> callback(into: MutableList<T>) = object : RequestCallback<T> {
        override fun onDataChanged(data: T) { into += data }
        override fun onError(exception: MarketDataServiceException) { errors += exception }
    }

    private fun run(task: Task) {
        tasks += task
        task.start()
        // Draining the main looper lets the rows or the error reach the callback before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTypedTextFindsTheMatchingSecurities() {
        // Two rows with different security types, served for the InstantSearch query.
        channel.rows["InstantSearch"] = listOf(
            mapOf("shortname" to "ABC", "isin" to "FR0000000001", "idnotation" to "501", "idsecuritytype" to 1),
            mapOf("shortname" to "ABD", "isin" to "FR0000000002", "idnotation" to "502", "idsecuritytype" to 2))
        val found = mutableListOf<List<SecurityInformation>>()

        run(service.getInstantSearchData(SearchRequestBm().apply { searchText = "AB" }, callback(found)))

        val query = channel.queries.single()
        // The typed text is bound by name as reqparam, not written into the query text, and the
        // results are ordered by id.
        assertEquals("SELECT * FROM InstantSearch where reqparam =:reqparam ORDER BY id ASC", query.queryString)
        assertEquals("AB", query.namedParameters["reqparam"])
        assertEquals(listOf("ABC", "ABD"), found.single().map { it.shortName })
        // The integer column idsecuritytype keeps its value 2 on the second security.
        assertEquals(2, found.single()[1].idSecurityType)
    }

    @Test
    fun aFailedSearchReachesTheCaller() {
        // The channel fails the InstantSearch query with this message, and the service must pass
        // it on wrapped in a MarketDataServiceException.
        channel.queryErrors["InstantSearch"] = "search closed"

        run(service.getInstantSearchData(SearchRequestBm().apply { searchText = "ZZ" }, callback(mutableListOf())))

        // The original failure is reachable through exception, with its message unchanged.
        assertEquals("search closed", errors.single().exception!!.message)
    }

    @Test
    fun thePickedSecurityIsSentToTheServer() {
        // The pick goes out as an updateIS request, and even an empty JSON answer is reported to
        // the caller as true.
        channel.answers["updateIS"] = "{}"
        val done = mutableListOf<Boolean>()
        val picked = SecurityInformation().apply { isin = "FR0000000001"; idNotation = "501"; idSecurityType = 1 }

        service.sendSearchRequest(picked, callback(done))
        shadowOf(Looper.getMainLooper()).idle()

        val sent = channel.requests.single().content as InstantSearchModel
        assertEquals("FR0000000001", sent.isin)
        assertEquals("501", sent.idnotation)
        // The integer type 1 is sent as the text "1", next to the ISIN and the notation id.
        assertEquals("1", sent.idsectype)
        assertEquals(listOf(true), done)
    }

    @Test
    fun theLastVisitedSecuritiesComeInTheirOrder() {
        // Two visited securities with ids 1 and 2; the answer must list them in that order.
        channel.rows["FROM LastVisited"] = listOf(
            mapOf("id" to 1, "isin" to "FR1", "shortname" to "ABC", "namesecuritytype" to "Stock", "idsecuritytype" to 1),
            mapOf("id" to 2, "isin" to "FR2", "shortname" to "XYZ", "namesecuritytype" to "Fund", "idsecuritytype" to 3))
        val visited = mutableListOf<List<LastVisitedBM>>()

        run(service.getLastVisitedInstruments(callback(visited)))

        assertEquals(listOf("ABC", "XYZ"), visited.single().map { it.shortName })
        // The namesecuritytype column fills nameSecurityType.
        assertEquals("Fund", visited.single()[1].nameSecurityType)
    }
}
