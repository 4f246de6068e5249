/*
 * Drives the order book screen and its fullscreen variant under Robolectric. Each test stubs the
 * order book query, plus the security info query for the fullscreen, then hosts the fragment in a
 * fresh activity and drains the main looper. lines reads each table row's column texts through its
 * adapter, using the left and right columns for the compact screen and all three for the
 * fullscreen. The last test checks that the fullscreen requests landscape while attached and gives
 * back the previous orientation when removed.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity
import com.melretix.cci.mobile.module.md.R
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job: see a security's order book on its snapshot page (order book screen and its fullscreen, presenters, snapshot service, market data query). */
@RunWith(RobolectricTestRunner::class)
class SnapshotOrderBookScreenTest {

    /**
     * These are the ids of the three text columns of an order book list row. Which value lands in
     * which column depends on the side and the screen.
     */
    private companion object {
        val LEFT = R.id.cci_snapshot_order_book_list_item_left_column
        val MIDDLE = R.id.cci_snapshot_order_book_list_item_middle_column
        val RIGHT = R.id.cci_snapshot_order_book_list_item_right_column
    }

    private val channel = FakeMarketDataChannel()
    /**
     * Kept so tearDown can pause, stop and destroy the activity. It stays null if no activity was
     * built.
     */
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        FenreroV3Controller.destroy()
    }

    private fun open(): SnapshotOrderBookV2Vmc {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val security = CCSecurity().apply { idNotation = "700"; isin = "FR0000000001" }
        val screen = SnapshotOrderBookV2Vmc.newInstance(Bundle().apply { putSerializable("SECURITY", security) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Order counts are fixed at 2 on the bid side and 3 on the ask side. A column showing 2 or 3
     * therefore shows which side's counts it holds.
     */
    private fun row(bid: String, volumeBid: String, ask: String, volumeAsk: String) = mapOf("bid" to bid, "volumebid" to volumeBid,
        "numberordersbid" to "2", "ask" to ask, "volumeask" to volumeAsk, "numberordersask" to "3")

    /** The texts of one table's rows, left to right through [columns], as the list draws them. */
    private fun lines(table: ListView, vararg columns: Int = intArrayOf(LEFT, RIGHT)): List<String> =
        (0 until table.adapter.count).map { position ->
            val row = table.adapter.getView(position, null, table)
            // Texts are joined with " | " in the order the ids are given. For example, LEFT then
            // RIGHT on the first buy row gives "100 | 41.40".
            columns.joinToString(" | ") { row.findViewById<TextView>(it).text.toString() }
        }

    @Test
    fun theBuyAndSellTablesShowQuantitiesAndPrices() {
        channel.rows["FROM OrderBookSource"] = listOf(row("41.40", "100", "41.60", "150"), row("41.30", "40", "41.70", "80"))

        val screen = open()

        assertEquals(mapOf<String, Any>("idnotation" to "700"), channel.queries.single().namedParameters)
        // The buy side reads quantity then price, so bid 41.40 with volume 100 gives "100 |
        // 41.40". Rows keep the query's order.
        assertEquals(listOf("100 | 41.40", "40 | 41.30"), lines(screen.buyTable))
        // The sell side is mirrored, price then quantity, so ask 41.60 with volume 150 gives
        // "41.60 | 150".
        assertEquals(listOf("41.60 | 150", "41.70 | 80"), lines(screen.sellTable))
        assertEquals(View.VISIBLE, screen.orderBookTableLayout.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
        assertEquals(View.GONE, screen.txtNoDataAvailable.visibility)
    }

    @Test
    fun aBookWithoutVolumesShowsTheNoDataText() {
        // The only row has an empty bid volume. The whole row is dropped from both sides, even
        // with ask volume 80, so nothing is left to show.
        channel.rows["FROM OrderBookSource"] = listOf(row("41.30", "", "41.70", "80"))

        val screen = open()

        assertEquals(View.VISIBLE, screen.txtNoDataAvailable.visibility)
        assertEquals("Aucune donnée", screen.txtNoDataAvailable.text.toString())
        assertEquals(View.GONE, screen.orderBookTableLayout.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
    }

    @Test
    fun aFailedQueryLeavesTheLoaderAndEmptyTables() {
        channel.queryErrors["FROM OrderBookSource"] = "not entitled"

        val screen = open()

        assertEquals(View.VISIBLE, screen.progressBar.visibility)
        // The sum is 0 only when both tables are empty.
        assertEquals(0, screen.buyTable.adapter.count + screen.sellTable.adapter.count)
        // The no-data text stays hidden, so a failed query and an empty book are told apart by
        // which view shows.
        assertEquals(View.GONE, screen.txtNoDataAvailable.visibility)
    }

    @Test
    fun theFullscreenBookShowsTheSecurityHeaderAndTheOrdersQuantitiesAndPricesOfBothSides() {
        // This row for notation 700 feeds the fullscreen header. shortname and marketvenuename are
        // read back from it below.
        channel.rows["FROM SecurityInfo"] = listOf(mapOf("shortname" to "ABC", "idnotation" to "700", "isin" to "FR0000000001",
            "currentprice" to 41.5, "perfvalue" to 0.5, "perfsortpercent" to 1.25, "perfdate" to 1_700_000_000L, "state" to "1",
            "currency" to "EUR", "marketvenuename" to "Paris", "countryCode" to "FR", "idsecuritytype" to 1, "idistradable" to 1))
        channel.rows["FROM OrderBookSource"] = listOf(row("41.40", "100", "41.60", "150"), row("41.30", "40", "41.70", "80"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        // The fullscreen takes the notation as a plain string under "idnotation", not as a
        // serialized security.
        val screen = SnapshotOrderBookV2FullscreenVmc().apply { arguments = Bundle().apply { putString("idnotation", "700") } }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Two queries are sent, each with 700 as its single parameter value. Only values are
        // compared, since the security info and order book queries name that parameter
        // differently.
        assertEquals(listOf("700", "700"), channel.queries.map { it.namedParameters.values.single() })
        assertEquals("ABC", screen.shortName.text.toString())
        assertEquals("Paris", screen.marketVenueName.text.toString())
        assertEquals(View.VISIBLE, screen.orderButton.visibility)
        // Fullscreen buy rows read order count, quantity, price: "2 | 100 | 41.40".
        assertEquals(listOf("2 | 100 | 41.40", "2 | 40 | 41.30"), lines(screen.buyTable, LEFT, MIDDLE, RIGHT))
        // Sell rows mirror that order: price, quantity, order count, as in "41.60 | 150 | 3".
        assertEquals(listOf("41.60 | 150 | 3", "41.70 | 80 | 3"), lines(screen.sellTable, LEFT, MIDDLE, RIGHT))
        assertEquals(View.VISIBLE, screen.content.visibility)
        assertEquals(View.GONE, screen.noData.visibility)
    }

    @Test
    fun closingTheFullscreenBookGivesTheScreenItsOrientationBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        // Portrait is set first so the restored value can be told apart from the landscape the
        // fullscreen requests.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val screen = SnapshotOrderBookV2FullscreenVmc().apply { arguments = Bundle().apply { putString("idnotation", "700") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Attaching the fullscreen switches the activity's requested orientation to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // Only the fragment is removed while the activity stays alive, so the restore must happen
        // on the fragment's own removal.
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
