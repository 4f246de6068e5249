/*
 * Robolectric tests for the parts of the snapshot overview and its full-screen graph, each shown
 * alone in the test host: header, landscape graph header, graph, details table, order info, period
 * selector and the landscape graph dialog. Tests that need data call online(), seed
 * FakeMarketDataChannel with the shared securityInfo row or with GraphData or QuoteHistoryInfo
 * rows, then show the fragment and read its texts. Offline tests check the no-connection message
 * instead. Listeners are set before show() and record what each part reports, and tearDown clears
 * the network context and destroys FenreroV3Controller.
 */
package com.melretix.cbmd.snapshot.tab.overview

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melretix.cbmd.dummy.DummyTestActivity
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.SnapshotWidget
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatterImpl
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.md.R
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.utils.AndroidNetworkStateProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job: see a security's snapshot overview parts (header, graph, period choice, bid and ask, details, full-screen graph). */
@RunWith(RobolectricTestRunner::class)
class SnapshotOverviewPartsTest {

    private val channel = FakeMarketDataChannel()
    // A notation of its own for each test: the SDK keeps one running query per query text and parameters, process-wide.
    private val security = Security().apply { idNotation = "7${next++}"; isin = "FR0000002701" }
    /**
     * One SecurityInfo row reused by several tests: price 41.5 EUR, bid 41.4 and ask 41.6. Tests
     * add columns such as state with +, which returns a new map.
     */
    private val securityInfo = mapOf("shortname" to "ABC", "idnotation" to "700", "isin" to "FR0000002701", "homecode" to "ABC",
        "currentprice" to 41.5, "perfvalue" to 0.5, "perfsortpercent" to 1.25, "perfdate" to 1_700_000_000L,
        "currency" to "EUR", "marketvenuename" to "Paris", "bid" to 41.4, "ask" to 41.6)

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        CurrencySymbolFormatterImpl.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    private fun online() {
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(activity.containerId, fragment).commitNow()
        idle()
        return fragment.requireView()
    }

    /**
     * Returns the text whether or not the view is visible.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theHeaderShowsTheSecurityItsCodesAndItsMarketStatus() {
        online()
        // state "1" is shown as Ouvert in the status text.
        channel.rows["FROM SecurityInfo"] = listOf(securityInfo + ("state" to "1"))
        val view = show(SnapshotHeaderFragment.newInstance(security))

        // With idNotation set, the header looks the security up by idnotation rather than isin.
        assertEquals("SELECT * FROM SecurityInfo WHERE idnotation=:securitycode", channel.queries.first().queryString)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.snapshotHeaderDataLayout).visibility)
        assertEquals("ABC", view.text(R.id.securityNameTextView))
        assertEquals("FR0000002701", view.text(R.id.securityISINTextView))
        assertEquals("Ouvert", view.text(R.id.securityStatusTextView))
        // Only the trailing euro sign is checked, which leaves the number format open.
        assertTrue(view.text(R.id.securityPriceTextView).endsWith("€"))
    }

    @Test
    fun theLandscapeGraphHeaderShowsThePriceWithItsCurrency() {
        online()
        channel.rows["FROM SecurityInfo"] = listOf(securityInfo)
        val view = show(GraphHeaderFragment.newInstance(security))

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.graphHeaderDataLayout).visibility)
        assertTrue(view.text(R.id.securityPriceTextView).endsWith("€"))
    }

    @Test
    fun theGraphSaysWhenTheDeviceIsOffline() {
        val view = show(SnapshotGraphFragment.newInstance(security))
        assertEquals("Aucune connexion Internet", view.text(R.id.errorText))
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun theGraphIsDrawnWhenThePreviousCloseIsMissing() {
        online()
        // One bar whose two dates are 60000 ms apart, with previousprice explicitly null.
        channel.rows["FROM GraphData"] = listOf(mapOf("firstDate" to 1_700_000_000_000L, "lastDate" to 1_700_000_060_000L,
            "first" to 41.0, "last" to 41.5, "low" to 40.5, "high" to 42.0, "volume" to 100L,
            "lowest" to 40.5, "highest" to 42.0, "previousprice" to null))
        val view = show(SnapshotGraphFragment.newInstance(security))
        idle()

        // No error text and no spinner means the graph loaded despite the null previous close.
        assertEquals(View.GONE, view.findViewById<View>(R.id.errorText).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun theDetailsTableSaysWhenTheDeviceIsOffline() {
        val view = show(SecurityDetailsTableFragment.newInstance(security))
        assertEquals("Aucune connexion Internet", view.text(R.id.errorText))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tableViewLeft).visibility)
    }

    @Test
    fun theDetailsTableShowsTheWholeTradedQuantity() {
        online()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        // totalquantity 16777217 is 2^24 + 1, the first integer a Float cannot hold; as a Float it
        // becomes 16777216. Expecting 16.777.217 therefore shows that every digit is kept.
        channel.rows["FROM QuoteHistoryInfo"] = listOf(mapOf("totalvolume" to 1000.0, "totalquantity" to 16_777_217.0))
        val view = show(SecurityDetailsTableFragment.newInstance(security))
        idle()

        val texts = mutableListOf<String>()
        // Collects the text of every TextView under tableViewRight, hidden or not, in depth-first
        // order.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view.findViewById(R.id.tableViewRight))
        // The collected texts serve as the failure message, so a mismatch shows what the table
        // held.
        assertTrue(texts.toString(), "16.777.217" in texts)
    }

    @Test
    fun theOrderInfoShowsBidAndAskAndItsBookActionOpensTheDetailsTab() {
        online()
        channel.rows["FROM SecurityInfo"] = listOf(securityInfo)
        val tabs = mutableListOf<Int>()
        val fragment = SnapshotOrderInfoFragment.newInstance(security)
        fragment.setSnapshotTabListener(object : SnapshotWidget.SnapshotTabListener {
            override fun onNavigateToTab(tabPosition: Int) { tabs += tabPosition }
        })
        val view = show(fragment)

        // Bid 41.4 and ask 41.6 are checked only for starting with 41, leaving their format open.
        assertTrue(view.text(R.id.bidValueTextView), view.text(R.id.bidValueTextView).startsWith("41"))
        assertTrue(view.text(R.id.askValueTextView), view.text(R.id.askValueTextView).startsWith("41"))
        view.findViewById<View>(R.id.bookActionTextView).performClick()
        // The book action asks for tab 1, the details tab in the widget's tab order.
        assertEquals(listOf(1), tabs)
    }

    @Test
    fun thePeriodSelectorOffersTheFullScreenGraph() {
        val events = mutableListOf<Any?>()
        // Built with its constructor, with no Security and no connection; only the listener is
        // set.
        val fragment = SnapshotPeriodSelectorFragment().apply {
            periodSelectorListener = object : SnapshotPeriodSelectorFragment.PeriodSelectorListener {
                override fun onTabChanged(periodValue: GraphType?) { events += periodValue }
                override fun onFullScreenSelected() { events += "full screen" }
            }
        }
        val view = show(fragment)

        view.findViewById<View>(R.id.imageViewChartFullScreenIcon).performClick()
        // Clicking the full-screen icon reports only that, with no period change.
        assertEquals(listOf<Any?>("full screen"), events)
    }

    @Test
    fun theLandscapeGraphShowsHeaderGraphAndPeriodSelector() {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        val dialog = SnapshotLandscapeGraphViewFragment.newInstance(security)
        // show() commits a normal transaction that runs on a later looper pass, so idle() is
        // needed before the children exist.
        dialog.show(activity.supportFragmentManager, "graph")
        idle()

        val children = dialog.childFragmentManager
        // Each part is looked up by the tag constant the dialog exposes and must also have the
        // expected type; as? turns a wrong type into null, which fails assertNotNull.
        assertNotNull(children.findFragmentByTag(SnapshotLandscapeGraphViewFragment.SnapshotGraphHeaderFragmentTAG) as? GraphHeaderFragment)
        assertNotNull(children.findFragmentByTag(SnapshotLandscapeGraphViewFragment.SnapshotGraphViewFragmentTAG) as? SnapshotGraphFragment)
        assertNotNull(children.findFragmentByTag(SnapshotLandscapeGraphViewFragment.SnapshotPeriodSelectorFragmentTAG) as? SnapshotPeriodSelectorFragment)
    }

    private companion object {
        /**
         * Notations run 7300, 7301 and so on, apart from the other classes' ranges.
         */
        var next = 300
    }
}
