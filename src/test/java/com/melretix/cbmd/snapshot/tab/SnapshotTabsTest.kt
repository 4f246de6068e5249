/*
 * Robolectric tests for the snapshot's three tab fragments, SnapshotOverview, SnapshotDetails and
 * SnapshotNews, each shown in the test host through show(). online() sets the network context and
 * the internet capability; tests that need data call it and seed channel rows first, and the news
 * test, which skips it, gets the no-connection text. The assertions read the child fragments each
 * tab stacks in its childFragmentManager, the visibility of buttons and tables, and the calls the
 * listeners receive. tearDown clears the network context and destroys FenreroV3Controller after
 * every test.
 */
package com.melretix.cbmd.snapshot.tab

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cbmd.configproperties.SnapshotConfiguration
import com.melretix.cbmd.dummy.DummyTestActivity
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.SnapshotWidget
import com.melretix.cbmd.snapshot.listener.LoadOrderBookListener
import com.melretix.cbmd.snapshot.tab.details.SnapshotCompanyFiguresFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotLastTransactionsFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotOrderBookFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotScreenerFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotTradingCentralFragment
import com.melretix.cbmd.snapshot.tab.overview.SecurityDetailsTableFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotGraphFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotHeaderFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotOrderInfoFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotPeriodSelectorFragment
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatterImpl
import com.melretix.md.R
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.utils.AndroidNetworkStateProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job: see a security's snapshot by its three tabs (overview, details, news). */
@RunWith(RobolectricTestRunner::class)
class SnapshotTabsTest {

    private val channel = FakeMarketDataChannel()
    // A notation of its own for each test: the SDK keeps one running query per query text and parameters, process-wide.
    private val security = Security().apply { idNotation = "7${next++}"; isin = "FR0000002701" }

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // setUp does not go online; each test decides by calling online() or not.
        CurrencySymbolFormatterImpl.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    /**
     * Sets the context AndroidNetworkStateProvider is given and adds the INTERNET capability to
     * the active network, so fragments shown after this call find a connection.
     */
    private fun online() {
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /**
     * commitNow creates the fragment's view at once, and idle() then delivers the queued answers,
     * so the returned view is already bound.
     */
    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(activity.containerId, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    @Test
    fun theOverviewStacksItsPartsAndItsOrderButtonOpensTheOrderBook() {
        online()
        channel.rows["FROM SecurityInfo"] = listOf(mapOf("shortname" to "ABC", "idnotation" to "700", "isin" to "FR0000002701",
            "currentprice" to 41.5, "currency" to "EUR", "marketvenuename" to "Paris", "isTradable" to 1))
        val opened = mutableListOf<Security>()
        // The SecurityInfo row's isTradable 1 drives the order button; the row has no alert flag.
        val overview = SnapshotOverview.newInstance(security)
        overview.setSnapshotTabListener(object : SnapshotWidget.SnapshotTabListener {
            override fun onNavigateToTab(tabPosition: Int) {}
        })
        overview.loadOrderBookListener = object : LoadOrderBookListener {
            override fun navigateToOrderBook(security: Security) { opened += security }
        }
        val view = show(overview)

        // The overview adds its parts as child fragments in this order: header, graph, period
        // selector, order info, details table.
        assertEquals(listOf(SnapshotHeaderFragment::class.java, SnapshotGraphFragment::class.java, SnapshotPeriodSelectorFragment::class.java,
            SnapshotOrderInfoFragment::class.java, SecurityDetailsTableFragment::class.java),
            overview.childFragmentManager.fragments.map { it.javaClass })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnOrder).visibility)
        // With no alert flag in the row, the create-alert button stays gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnCreateAlert).visibility)
        view.findViewById<View>(R.id.btnOrder).performClick()
        // assertSame checks that the order button hands back the very Security instance the
        // overview was created with.
        assertSame(security, opened.single())
    }

    @Test
    fun theOverviewHeaderShowsThePriceAgainAfterTheScreenIsRecreated() {
        online()
        channel.rows["FROM SecurityInfo"] = listOf(mapOf("shortname" to "ABC", "idnotation" to "700", "isin" to "FR0000002701",
            "currentprice" to 41.5, "currency" to "EUR", "marketvenuename" to "Paris"))
        // The controller is kept so the activity can be recreated, and the fragment is tagged
        // "header" so it can be found again afterwards.
        val controller = Robolectric.buildActivity(DummyTestActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(controller.get().containerId, SnapshotHeaderFragment.newInstance(security), "header").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys the activity and builds a new one, and the fragment manager restores
        // the header fragment from saved state. The idle then runs whatever the restored fragment
        // queued.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val view = controller.get().supportFragmentManager.findFragmentByTag("header")!!.requireView()
        val price = view.findViewById<TextView>(R.id.securityPriceTextView).text.toString()
        // The price in the restored view must end with the euro sign; the price text itself serves
        // as the failure message.
        assertTrue(price, price.endsWith("€"))
    }

    @Test
    fun theOverviewShowsTheDetailsTablesWhenAnotherPeriodLoadsAfterAnOfflineStart() {
        val overview = SnapshotOverview.newInstance(security)
        overview.setSnapshotTabListener(object : SnapshotWidget.SnapshotTabListener {
            override fun onNavigateToTab(tabPosition: Int) {}
        })
        // Shown while offline, so the details table starts hidden.
        val view = show(overview)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tableViewLeft).visibility)

        online()
        // QuoteHistoryInfo, which feeds the details tables, is seeded only after the offline
        // start.
        channel.rows["FROM QuoteHistoryInfo"] = listOf(mapOf("openprice" to 41.0, "highprice" to 42.0, "lowprice" to 40.5,
            "previousprice" to 41.2, "totalvolume" to 1200.0, "totalquantity" to 30.0))
        val periods = view.findViewById<RecyclerView>(R.id.recyclerViewChartPeriod)
        periods.measure(1000, 200); periods.layout(0, 0, 1000, 200)
        // Child 1 is the second period. Clicking it after going online is expected to bring both
        // tables back.
        periods.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tableViewLeft).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tableViewRight).visibility)
    }

    @Test
    fun theDetailsTabStacksTheStockWidgets() {
        // The details tab uses the VERTICAL order book style and is shown offline with no rows
        // seeded.
        val details = SnapshotDetails.newInstance(SnapshotConfiguration.OrderBookStyle.VERTICAL, security)
        show(details)

        assertEquals(listOf(SnapshotOrderBookFragment::class.java, SnapshotScreenerFragment::class.java,
            SnapshotTradingCentralFragment::class.java, SnapshotCompanyFiguresFragment::class.java, SnapshotLastTransactionsFragment::class.java),
            details.childFragmentManager.fragments.map { it.javaClass })
        // The first child, the order book, has a visible view even while offline.
        assertEquals(View.VISIBLE, details.childFragmentManager.fragments.first().requireView().visibility)
    }

    @Test
    fun theNewsTabSaysWhenTheDeviceIsOffline() {
        // Empty strings are passed for the two arguments after the ISIN. With no online() call,
        // the tab shows its no-connection text and no spinner.
        val view = show(SnapshotNews.newInstance("FR0000002701", "", ""))
        val error = view.findViewById<TextView>(R.id.obrErrorText)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Aucune connexion Internet", error.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.obrProgressBar).visibility)
    }

    private companion object {
        /**
         * Notations run 7100, 7101 and so on. The other classes start their counters at 200 and
         * 300, which keeps notations distinct across classes in one run.
         */
        var next = 100
    }
}
