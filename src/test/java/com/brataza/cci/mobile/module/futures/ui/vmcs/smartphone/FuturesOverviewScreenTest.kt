/*
 * Drives the phone futures overview fragment against a fake market-data channel. The channel
 * records each query and answers it with canned rows or an error registered under part of the
 * query text. setUp installs the channel and marks the active network as able to reach the
 * internet. tearDown destroys the host activity and the controller's static state so the next test
 * starts fresh. The tests cover the first load with its ordering and section headers, a new query
 * on a header click, an empty result, and a failed query while disconnected.
 */
package com.brataza.cci.mobile.module.futures.ui.vmcs.smartphone

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Job: see and sort the futures overview (phone futures screen, overview service, market data query). */
@RunWith(RobolectricTestRunner::class)
class FuturesOverviewScreenTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Kept so tearDown can pause, stop and destroy the activity built in open; it stays null if a
     * test never opened one.
     */
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // A device online: the screen checks the connected networks' internet capability before it sorts.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        FenreroV3Controller.destroy()
    }

    private fun open(): FuturesVMC {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val screen = FuturesVMC()
        // commitNow attaches the fragment at once, and the idle then runs the first load's posted
        // work, so the list is filled when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Each map carries the keys a list item reads. The isin is derived from idNotation, so every
     * row stays distinct.
     */
    private fun future(name: String, idNotation: String, section: String) = mapOf("shortname" to name, "idnotation" to idNotation,
        "isin" to "FR000$idNotation", "price" to "7400.5", "perfpercent" to "0.8", "perfvalue" to "58.7",
        "perfdate" to 1_700_000_000L, "sectionheader" to section)

    /**
     * Builds each row view straight from the adapter, so reading texts needs no layout pass.
     */
    private fun FuturesVMC.rows() = (0 until futuresListAdapter.count).map { futuresListAdapter.getView(it, null, futuresListView) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theFuturesAreListedUnderTheirSectionHeadersAndSortedByPerformanceOnClick() {
        channel.rows["FROM FutureSecuritySource"] = listOf(future("FCE Dec", "900", "Indices"),
            future("FDAX Dec", "901", "Indices"), future("Brent", "902", "Commodities"))

        val screen = open()

        // The first query asks for shortname DESC, yet the rows show in the order the channel
        // returned them. So the screen keeps the arrival order and does not sort again.
        assertEquals("SELECT * FROM FutureSecuritySource ORDER BY shortname DESC", channel.queries.last().queryString)
        val rows = screen.rows()
        assertEquals(listOf("FCE Dec", "FDAX Dec", "Brent"), rows.map { it.text(R.id.futures_listitem_libelle) })
        assertEquals("Indices", rows[0].text(R.id.futures_listitem_exchange))
        // A header shows only on the first row of each section: on row 0 for Indices, hidden on
        // row 1 of the same section, and shown again on row 2 for Commodities.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.futures_item_header_layout).visibility })
        assertEquals(View.GONE, screen.progressBar.visibility)
        assertEquals(View.GONE, screen.txtNoData.visibility)

        // Clicking the day-performance header sends a new query ordered by perfpercent ascending,
        // instead of reordering the rows already shown.
        screen.requireView().findViewById<View>(R.id.futures_head_perfday_header).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("SELECT * FROM FutureSecuritySource ORDER BY perfpercent ASC", channel.queries.last().queryString)
    }

    @Test
    fun anEmptyListShowsTheNoDataText() {
        channel.rows["FROM FutureSecuritySource"] = emptyList()

        val screen = open()

        // With no rows, the no-data text is shown and the progress bar is hidden.
        assertEquals(View.VISIBLE, screen.txtNoData.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
        assertEquals(0, screen.futuresListAdapter.count)
    }

    @Test
    fun aFailedQueryWithTheServerUnreachableShowsTheServerUnavailableText() {
        channel.queryErrors["FROM FutureSecuritySource"] = "not entitled"
        // With the query failing and the channel disconnected, the screen reports the quote server
        // as unavailable rather than an empty list.
        channel.disconnect()

        val screen = open()
        assertEquals(View.GONE, screen.progressBar.visibility)
        // Advancing the main looper's clock by 20 seconds runs any delayed work before the text is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        assertEquals(View.VISIBLE, screen.txtNoData.visibility)
        assertEquals("Serveur de cotations indisponible", screen.txtNoData.text.toString())
        assertEquals(View.GONE, screen.progressBar.visibility)
    }
}
