/*
 * Tests the watchlist service that ServiceFactory hands out, run against FakeMarketDataChannel.
 * setUp installs the channel; it records queries and requests and answers from rows, canned JSON
 * or configured failures. getWatchList returns a Task that is started here and stopped in
 * tearDown, after which the controller singleton is destroyed. sendWatchlistRequest is a one-shot
 * request that needs no Task. Every test drains the main looper before asserting, since rows,
 * answers and errors reach the callback through it.
 */
package com.melretix.service.facade.impl.controller

import android.os.Looper
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.SortByType
import com.melretix.service.model.business.request.watchlist.CCIWatchlistRequestTypeEnum
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm
import com.melretix.service.model.business.response.watchlist.WatchListItem
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM
import com.melretix.service.model.service.request.watchlist.WatchlistModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Jobs: see a watchlist's items with their quotes, and add a security to a watchlist (the SDK's watchlist service). */
@RunWith(RobolectricTestRunner::class)
class WatchlistTest {

    private val channel = FakeMarketDataChannel()
    private val service get() = ServiceFactory.getInstance().getWatchListServiceProvider()
    /**
     * Each onDataChanged adds a whole list, so the size of items counts deliveries, not rows.
     */
    private val items = mutableListOf<List<WatchListItem>>()
    private val errors = mutableListOf<MarketDataServiceException>()
    /**
     * Holds the started Task so tearDown can stop it; it stays null in the tests that only send
     * requests.
     */
    private var task: Task? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        task?.stop()
        FenreroV3Controller.destroy()
    }

    private fun <T> callback(into: MutableList<T>) = object : RequestCallback<T> {
        override fun onDataChanged(data: T) { into += data }
        override fun onError(exception: MarketDataServiceException) { errors += exception }
    }

    /**
     * Builds one complete watchlist row. Prices and amounts are text, while the ids and perfdate
     * are numbers, so the mapper's parsing of both kinds is exercised.
     */
    private fun row(shortName: String, price: String) = mapOf(
        "name" to "$shortName SA", "currency" to "EUR", "purchasecurrency" to "EUR", "shortname" to shortName,
        "isin" to "FR000$shortName", "currentprice" to price, "itemevaluationvalue" to "", "securitynominalamount" to "10",
        "perfvalue" to "0.5", "perfpercentintraday" to "1.2", "instrumentid" to "I$shortName", "instrumentidtype" to "ISIN",
        "userid" to "U42", "stockexchange" to "PAR", "purchasequatation" to "40", "feeamount" to "1", "idsecuritytype" to 1,
        "watchlistid" to 7L, "perfdate" to 1_700_000_000L, "watchlistitemid" to 70L, "idnotation" to 700L,
        "purchasedate" to "2026-01-02", "marketvenuename" to "Paris")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theItemsOfTheWatchlistArriveWithTheirQuotesAndLaterQuotesAreThrottled() {
        // "n/a" is not a number, and the row is expected to arrive with a null price rather than
        // be dropped.
        channel.rows["FROM WATCHLIST"] = listOf(row("ABC", "41.50"), row("XYZ", "n/a"))

        // Watchlist 7, no type filter, sorted descending on shortname.
        task = service.getWatchList(WatchlistRequestBm(7L, null, SortByType.DESCENDING, "shortname"), callback(items))
        task!!.start()
        idle()

        val query = channel.queries.single()
        // Without a type filter, only the watchlist id condition appears; the sort column is
        // quoted and DESCENDING becomes DESC.
        assertEquals("SELECT * FROM WATCHLIST WHERE watchlistid = ?  order by \"shortname\" DESC", query.queryString)
        // The Long 7 is bound as the text "7".
        assertEquals(listOf<Any>("7"), query.positionalParameters)
        val first = items.single()
        assertEquals(listOf("ABC", "XYZ"), first.map { it.shortName })
        assertEquals(BigDecimal("41.50"), first[0].currentPrice)
        assertEquals(null, first[1].currentPrice)
        // perfdate is stored in seconds and multiplied by 1000: 1_700_000_000 s becomes
        // 1_700_000_000_000 ms in the Date.
        assertEquals(1_700_000_000_000L, first[0].performanceDate!!.time)

        // A price update is pushed on the same query right after the first delivery.
        channel.push(query, 1, 1, mapOf("currentprice" to "42.00"))
        idle()
        // Only the first list has been delivered, so this update is held back rather than passed
        // on at once.
        assertEquals(1, items.size)
    }

    @Test
    fun aFailedQueryReachesTheCaller() {
        channel.queryErrors["FROM WATCHLIST"] = "not entitled"

        // With watchlist id 0, the query has no watchlist condition, and with no sort it falls
        // back to ordering by "id" ASC, as the expected query shows.
        task = service.getWatchList(WatchlistRequestBm(0L, null, null, null), callback(items))
        task!!.start()
        idle()

        assertEquals("SELECT * FROM WATCHLIST order by \"id\" ASC", channel.queries.single().queryString)
        assertTrue(items.isEmpty())
        // The failure reaches onError with its message, and onDataChanged is never called.
        assertEquals("not entitled", errors.single().exception!!.message)
    }

    @Test
    fun addingAnItemSendsItAndMapsTheServersAnswer() {
        // The server's answer, with the watchlist and the stored item.
        channel.answers["addWlItem"] = "{\"securityName\":\"ABC SA\",\"watchlist\":{\"id\":7,\"name\":\"Tech\"}," +
            "\"watchlistItem\":{\"id\":71,\"instrumentId\":\"IABC\",\"currency\":\"EUR\",\"purchaseQuotation\":40.5}}"
        val answers = mutableListOf<WatchlistModelResponseBM>()
        val request = WatchlistModelRequestBM().apply {
            cciWatchlistRequestType = CCIWatchlistRequestTypeEnum.ADD_WATCHLIST_ITEM
            watchlistItem = WatchlistItemRequestBM().apply { instrumentId = "IABC"; currency = "EUR"; purchaseQuotation = 40.5 }
        }

        service.sendWatchlistRequest(request, callback(answers))
        idle()

        val sent = channel.requests.single()
        // ADD_WATCHLIST_ITEM goes out as the request type "addWlItem", carrying the item mapped
        // into a WatchlistModel.
        assertEquals("addWlItem", sent.type)
        assertEquals("IABC", (sent.content as WatchlistModel).watchlistItem!!.instrumentId)
        assertEquals("Tech", answers.single().watchlist!!.name)
        assertEquals("IABC", answers.single().watchlistItem!!.instrumentId)
    }

    @Test
    fun anItemWithAnEmptyColumnStillArrives() {
        // The row is complete except for a null marketvenuename.
        channel.rows["FROM WATCHLIST"] = listOf(row("ABC", "41.50") + ("marketvenuename" to null))

        task = service.getWatchList(WatchlistRequestBm(7L, null, null, null), callback(items))
        task!!.start()
        idle()

        // The null column must not drop the row; the field is simply left null.
        assertEquals(listOf("ABC"), items.single().map { it.shortName })
        assertEquals(null, items.single()[0].marketVenueName)
    }

    @Test
    fun theAnswersItemIdIsKeptAsTheItemsId() {
        channel.answers["addWlItem"] = "{\"securityName\":\"ABC SA\",\"watchlist\":{\"id\":7,\"name\":\"Tech\"}," +
            "\"watchlistItem\":{\"id\":71,\"instrumentId\":\"IABC\"}}"
        val answers = mutableListOf<WatchlistModelResponseBM>()
        val request = WatchlistModelRequestBM().apply {
            cciWatchlistRequestType = CCIWatchlistRequestTypeEnum.ADD_WATCHLIST_ITEM
            watchlistItem = WatchlistItemRequestBM().apply { instrumentId = "IABC" }
        }

        service.sendWatchlistRequest(request, callback(answers))
        idle()

        // The id of the answer's watchlistItem, 71, must end up in watchlistItemId.
        assertEquals(71L, answers.single().watchlistItem!!.watchlistItemId)
    }

    @Test
    fun aRefusedAdditionIsAnError() {
        // The channel refuses every addWlItem request, so the request below fails even though it
        // carries no item.
        channel.requestErrors += "addWlItem"
        val request = WatchlistModelRequestBM().apply { cciWatchlistRequestType = CCIWatchlistRequestTypeEnum.ADD_WATCHLIST_ITEM }

        service.sendWatchlistRequest(request, callback(mutableListOf()))
        idle()

        // Exactly one error is expected, and nothing reaches onDataChanged.
        assertEquals(1, errors.size)
    }
}
