/*
 * Shows the market-venue selector fragment for one security inside a Robolectric FragmentActivity,
 * with rows served by a fake market data channel. open adds the fragment with the security code
 * and the saved idnotation, then runs the looper so the query result is bound to the adapter.
 * Tests then read the recorded query, build row views from the adapter and click list items. A
 * click returns the chosen venue's idnotation, name and code as the activity's result and finishes
 * it. The host activity controller is kept in a field, so tearDown can take the activity through
 * pause, stop and destroy before the channel's controller is destroyed.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melretix.cci.mobile.module.md.R
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.response.MarketSelectionResponseBM
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job: choose the market venue of a security put in a watchlist (venue selector screen, snapshot service, market data query). */
@RunWith(RobolectricTestRunner::class)
class WatchlistMarketVenueSelectionTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Set by open, and null in tests that never open the screen, hence the safe calls in tearDown.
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

    /**
     * Builds one venue row in the channel's column names. "bid" is always null and "isin" is
     * always the code that open passes, while "ask" may be null.
     */
    private fun venue(name: String, code: String, idNotation: String, price: String, ask: String?) = mapOf(
        "marketvenuename" to name, "codemarket" to code, "idnotation" to idNotation, "price" to price,
        "isocurrency" to "EUR", "perfpercent" to 1.25, "perfdate" to 1_700_000_000L, "ask" to ask, "bid" to null,
        "isin" to "FR0000000001")

    private fun open(savedIdNotation: String = "200"): WatchlistMarketVenueSelectorVmc {
        // The controller is stored in host before setup, so tearDown can end the activity's
        // lifecycle even if a later step fails.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val screen = WatchlistMarketVenueSelectorVmc.newInstance(Bundle().apply {
            putString("marketSelectedSecurityCode", "FR0000000001")
            // The saved idnotation decides which venue row starts checked: with the default "200",
            // that is the Xetra row.
            putString("marketSelectedDefaultIdnotation", savedIdNotation)
        })
        // commitNow attaches the fragment at once, and the idle that follows lets the channel's
        // answer reach the adapter before open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private val WatchlistMarketVenueSelectorVmc.list get() = requireView().findViewById<ListView>(R.id.stockexchange_listview)

    /**
     * A null convertView makes the adapter build a new row view from its current data, so a row
     * read after a push shows the updated values.
     */
    private fun row(screen: WatchlistMarketVenueSelectorVmc, position: Int): View =
        screen.adapter.getView(position, null, screen.list)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theVenuesOfTheSecurityAreListedWithTheSavedOneChecked() {
        channel.rows["FROM MarketSelection"] = listOf(
            venue("Paris", "PAR", "100", "41.5", "41.6"), venue("Xetra", "ETR", "200", "41.4", null))

        val screen = open()

        val query = channel.queries.single()
        // The security code is bound as the named parameter "securitycode", not put into the query
        // text, and venues come back sorted by PRIORITY in ascending order.
        assertEquals("SELECT * FROM MarketSelection WHERE isin=:securitycode ORDER BY PRIORITY ASC", query.queryString)
        assertEquals(mapOf<String, Any>("securitycode" to "FR0000000001"), query.namedParameters)
        // Once the rows arrive, the progress bar is GONE and the adapter holds both venues.
        assertEquals(View.GONE, screen.stockExchangeProgressbar.visibility)
        assertEquals(2, screen.adapter.count)
        val paris = row(screen, 0)
        val xetra = row(screen, 1)
        assertEquals("Paris", paris.text(R.id.marketselector_stockexchange_name))
        // The price and the currency are joined with a space: "41.5" and "EUR" give "41.5 EUR".
        assertEquals("41.5 EUR", paris.text(R.id.marketselector_stockexchange_price))
        // A null bid is shown as " n/a EUR", with a leading space.
        assertEquals(" n/a EUR", xetra.text(R.id.marketselector_stockexchange_bid))
        assertTrue(paris.text(R.id.marketselector_stockexchange_ask).startsWith(" 41"))
        assertEquals(false, paris.findViewById<CheckBox>(R.id.marketselector_stockexchange_selector).isChecked)
        // Only the venue whose idnotation equals the saved "200" is checked.
        assertEquals(true, xetra.findViewById<CheckBox>(R.id.marketselector_stockexchange_selector).isChecked)
    }

    @Test
    fun choosingAnotherVenueUnchecksTheSavedOneAndGivesItBackToTheCallingScreen() {
        channel.rows["FROM MarketSelection"] = listOf(
            venue("Paris", "PAR", "100", "41.5", "41.6"), venue("Xetra", "ETR", "200", "41.4", null))
        val screen = open(savedIdNotation = "200")
        val paris = row(screen, 0)
        val xetra = row(screen, 1)

        // Clicking position 0 picks Paris, whose idnotation "100" differs from the saved "200".
        screen.list.performItemClick(paris, 0, 0L)

        assertEquals(true, paris.findViewById<CheckBox>(R.id.marketselector_stockexchange_selector).isChecked)
        assertEquals(false, xetra.findViewById<CheckBox>(R.id.marketselector_stockexchange_selector).isChecked)
        val activity = host!!.get()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result intent carries the chosen venue's idnotation, market name and market code
        // under the same keys used for the screen's arguments.
        assertEquals("100", result.resultIntent.getStringExtra("marketSelectedDefaultIdnotation"))
        assertEquals("Paris", result.resultIntent.getStringExtra("marketSelectionMarketName"))
        assertEquals("PAR", result.resultIntent.getStringExtra("marketSelectionMarketCode"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pricesKeepMovingAfterTheScreenIsPausedAndResumed() {
        channel.rows["FROM MarketSelection"] = listOf(
            venue("Paris", "PAR", "100", "41.5", "41.6"), venue("Xetra", "ETR", "200", "41.4", null))
        // A customer with real-time quotes: the venue list keeps following the server's pushes.
        ServiceFactory.getMDUtility().fenreroPushDisabledOnClient = false
        try {
            val screen = open()

            // Pause and resume run before the push, so the update tests the subscription that is
            // live after resuming.
            host!!.pause().resume()
            // The push goes to the most recent query the channel recorded and changes the price of
            // the first row to "42.5".
            channel.push(channel.queries.last(), 1, 1, mapOf("price" to "42.5"))
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("42.5 EUR", row(screen, 0).text(R.id.marketselector_stockexchange_price))
        } finally {
            ServiceFactory.getMDUtility().fenreroPushDisabledOnClient = true
        }
    }

    @Test
    fun theListGivesTheVenueAtAPosition() {
        channel.rows["FROM MarketSelection"] = listOf(
            venue("Paris", "PAR", "100", "41.5", "41.6"), venue("Xetra", "ETR", "200", "41.4", null))

        val screen = open()

        // The list's items are the venue business models, in adapter order, so position 1 is
        // Xetra.
        val item = screen.list.getItemAtPosition(1) as MarketSelectionResponseBM
        assertEquals("Xetra", item.marketVenueName)
    }

    @Test
    fun aFailedQueryLeavesTheLoaderAndNoVenueToChoose() {
        // The MarketSelection query fails with the message "not entitled", so no rows ever arrive.
        channel.queryErrors["FROM MarketSelection"] = "not entitled"

        val screen = open()

        // On a failed query the progress bar stays visible and the adapter stays empty.
        assertEquals(View.VISIBLE, screen.stockExchangeProgressbar.visibility)
        assertEquals(0, screen.adapter.count)
        // With no venues, a click at position 0 does not set a result and the activity keeps
        // running.
        screen.list.performItemClick(null, 0, 0L)
        assertEquals(false, host!!.get().isFinishing)
    }
}
