/*
 * Opens the venue selection screen for a security code on a fake market data channel, with the
 * device reported online. The screen hosts one selector child fragment, which the tests read for
 * its list, adapter, error text and progress bar. Picking a venue hands its idnotation, name and
 * code to the listener and removes the screen. A failed query shows the error text and leaves an
 * empty adapter. A blank code shows the no-data text, and the back arrow then closes the screen
 * without a choice. Each test stores rows or an error under the "FROM MarketSelection" key before
 * calling open.
 */
package com.brataza.cci.mobile.module.snapshot.ui.screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.MarketVenueSelectorVmc
import com.melretix.cci.mobile.module.md.R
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job: change the market venue shown on a security's snapshot page (venue selection screen, its selector, snapshot
 * service, market data query).
 */
@RunWith(RobolectricTestRunner::class)
class SnapshotMarketVenueSelectionTest {

    /**
     * Answers the selector's query from the rows or error each test stores under "FROM
     * MarketSelection".
     */
    private val channel = FakeMarketDataChannel()
    /**
     * Set by open so tearDown can finish the activity; null if no screen was opened.
     */
    private var host: ActivityController<FragmentActivity>? = null
    /**
     * One entry per selection callback, formatted as "idNotation name code"; the fourth callback
     * argument is not recorded.
     */
    private val chosen = mutableListOf<String>()

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // A device online: the screen checks the connected networks' internet capability before it shows its loader.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities carrying internet access, the condition the screen checks.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Attached to the active network, so the screen sees a connected network with internet
        // access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        FenreroV3Controller.destroy()
    }

    private fun open(securityCode: String): Pair<MarketVenueSelectionScreen, MarketVenueSelectorVmc> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val screen = MarketVenueSelectionScreen().apply {
            arguments = Bundle().apply {
                putString("marketSelectedSecurityCode", securityCode)
                // Matches the Paris venue's idnotation below, which is why the first test expects
                // Paris to be the checked row.
                putString("marketSelectedDefaultIdnotation", "100")
            }
            setOnMarketVenueSelectionListener { idNotation, name, code, _ -> chosen += "$idNotation $name $code" }
        }
        // Added on the back stack under "venues". commit is asynchronous, so the idle that follows
        // is what actually attaches the screen and lets its query answer arrive.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).addToBackStack("venues").commit()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one child fragment, and the cast requires it to be the
        // selector.
        return screen to screen.childFragmentManager.fragments.single() as MarketVenueSelectorVmc
    }

    /**
     * Every venue shares currency, performance, bid, ask, status and isin; only name, code,
     * idnotation and price vary between calls.
     */
    private fun venue(name: String, code: String, idNotation: String, price: String) = mapOf(
        "marketvenuename" to name, "codemarket" to code, "idnotation" to idNotation, "price" to price,
        "isocurrency" to "EUR", "perfpercent" to 1.25, "perfdate" to 1_700_000_000L, "ask" to "41.6", "bid" to "41.3",
        "openclosestatus" to "1", "isin" to "FR0000000001")

    @Test
    fun pickingAnotherVenueHandsItToTheSnapshotAndClosesTheList() {
        channel.rows["FROM MarketSelection"] = listOf(venue("Paris", "PAR", "100", "41.5"), venue("Xetra", "ETR", "200", "41.4"))
        val (screen, selector) = open("FR0000000001")
        val list = selector.stockExchangeListView
        // getView with a null convertView inflates a fresh row for each position; the test reads
        // these rows, not the ones the ListView created.
        val rows = (0 until selector.venueSelectorAdapter.count).map { selector.venueSelectorAdapter.getView(it, null, list) }
        val checked = rows.map { it.findViewById<CheckBox>(R.id.marketselector_stockexchange_selector).isChecked }

        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(listOf("Paris", "Xetra"), rows.map { it.findViewById<TextView>(R.id.marketselector_stockexchange_name).text.toString() })
        // Paris is checked because its idnotation "100" equals the default idnotation in the
        // arguments; Xetra's "200" does not.
        assertEquals(listOf(true, false), checked)

        // Clicks position 1 with id 0L, which reaches the list's item click listener as a user tap
        // on Xetra would.
        list.performItemClick(rows[1], 1, 0L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("200 Xetra ETR"), chosen)
        // After a choice the screen is no longer added to the activity.
        assertTrue(!screen.isAdded)
    }

    @Test
    fun aFailedQueryShowsTheErrorTextInsteadOfVenues() {
        channel.queryErrors["FROM MarketSelection"] = "not entitled"

        val (_, selector) = open("FR0000000001")

        // The security code from the arguments is sent as the named parameter securitycode, in the
        // only query made.
        assertEquals(mapOf<String, Any>("securitycode" to "FR0000000001"), channel.queries.single().namedParameters)
        assertEquals(View.VISIBLE, selector.errorTextView.visibility)
        // The failure text differs from the "Aucune donnée" shown for a blank code in the last
        // test.
        assertEquals("Une erreur inattendue est survenue.", selector.errorTextView.text.toString())
        assertEquals(View.GONE, selector.stockExchangeProgressbar.visibility)
        // A failed query leaves the adapter with no rows.
        assertEquals(0, selector.venueSelectorAdapter.count)
    }

    @Test
    fun withoutSecurityCodeTheScreenSaysNoDataAndTheBackArrowClosesIt() {
        // A code made of one space counts as missing, as the no-data text below shows.
        val (screen, selector) = open(" ")

        assertEquals(View.VISIBLE, selector.errorTextView.visibility)
        assertEquals("Aucune donnée", selector.errorTextView.text.toString())

        // The back arrow lives in the selector's own view, not in the outer screen.
        selector.requireView().findViewById<View>(R.id.imageview_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(!screen.isAdded)
        // Leaving through the back arrow never calls the selection listener.
        assertTrue(chosen.isEmpty())
    }
}
