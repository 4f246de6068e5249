/*
 * Checks the order book presenter with a stub view. Success stores the callback's two lists as a
 * pair, and no data stores null, so the one stored entry shows which path ran. load starts the
 * task for notation 700 and drains the looper. The test checks the exact query text and which rows
 * survive on each side, in order.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.presenter

import android.os.Looper
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.model.OrderBookVm
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.view.SnapshotOrderBookV2View
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rule of the order book (snapshot) below its screen: rows without volumes are left out, the others kept in order. */
@RunWith(RobolectricTestRunner::class)
class SnapshotOrderBookTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Each entry is the pair of lists from onResponseSuccess, or null from onNoDataAvailable.
     */
    private val shown = mutableListOf<Pair<List<OrderBookVm>, List<OrderBookVm>>?>()
    private val presenter = SnapshotOrderBookV2Presenter().apply {
        onTakeView(object : SnapshotOrderBookV2View {
            override fun onResponseSuccess(orderBookSellVms: List<OrderBookVm>, orderBookBuyVms: List<OrderBookVm>) {
                // The pair keeps the callback's argument order: first argument first.
                shown += orderBookSellVms to orderBookBuyVms
            }
            override fun onNoDataAvailable() { shown += null }
        })
    }

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        presenter.stopOrderBookTask()
        FenreroV3Controller.destroy()
    }

    private fun load() {
        // initOrderBookTask must come before startOrderBookTask. The looper drain then delivers
        // the answer.
        presenter.initOrderBookTask("700")
        presenter.startOrderBookTask()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(bid: String, volumeBid: String, ask: String, volumeAsk: String) = mapOf("bid" to bid, "volumebid" to volumeBid,
        "numberordersbid" to "2", "ask" to ask, "volumeask" to volumeAsk, "numberordersask" to "3")

    @Test
    fun theBuyAndSellSidesAreShownAndIncompleteRowsDropped() {
        channel.rows["FROM OrderBookSource"] = listOf(row("41.40", "100", "41.60", "150"), row("41.30", "n.c", "41.70", "80"),
            row("41.20", "ATP", "41.80", "-"))

        load()

        // The notation is bound as :idnotation, and rows are asked in ascending id order.
        assertEquals("SELECT * FROM OrderBookSource WHERE idnotation=:idnotation ORDER BY id ASC", channel.queries.single().queryString)
        // The pair's first element comes from the callback's first argument and holds the bid
        // prices 41.40 and 41.20, so it is named buy here. The second element holds the ask
        // prices.
        val (buy, sell) = shown.single()!!
        // Row 2, with an "n.c" bid volume, is missing from both sides even though its ask volume
        // 80 is filled. "ATP" and "-" count as volumes, so row 3 is kept.
        assertEquals(listOf("41.40" to "100", "41.20" to "ATP"), buy.map { it.price to it.quantity })
        assertEquals(listOf("41.60" to "150", "41.80" to "-"), sell.map { it.price to it.quantity })
        // The sell side's order field comes from numberordersask, which row() fixes at 3.
        assertEquals("3", sell[0].order)
    }
}
