/*
 * Robolectric tests for the five detail widgets of the snapshot, each a fragment shown alone in
 * the test host. The order book test goes online and seeds rows, the company figures test goes
 * online but gets a query error, and the rest stay offline to check the no-connection text. The
 * helpers read only what is actually shown: text() returns a TextView's text only when it is
 * visible, and shownTexts() walks a table's view tree, skipping hidden branches, to list the
 * visible texts in order.
 */
package com.melretix.cbmd.snapshot.tab.details

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melretix.cbmd.configproperties.SnapshotConfiguration
import com.melretix.cbmd.dummy.DummyTestActivity
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.widget.tableview.TableView
import com.melretix.md.R
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.utils.AndroidNetworkStateProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job: see the detail widgets of a security's snapshot (order book, screener, Trading Central, figures, last trades). */
@RunWith(RobolectricTestRunner::class)
class SnapshotDetailWidgetsTest {

    private val channel = FakeMarketDataChannel()
    // A notation of its own for each test: the SDK keeps one running query per query text and parameters, process-wide.
    private val security = Security().apply { idNotation = "7${next++}"; isin = "FR0000002701" }

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    /**
     * Gives AndroidNetworkStateProvider the application context and adds the INTERNET capability
     * to the active network; tests that skip this call stay without a connection.
     */
    private fun online() {
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Shows [fragment] in the test host as a snapshot tab shows it, and lets the answers arrive. */
    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(activity.containerId, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    /**
     * Returns null for a TextView that is not visible, so asserting null means the view is hidden,
     * as errorText is after a successful load.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun theOrderBookListsTheSecuritysBidsAndAsksSideBySide() {
        online()
        // One order book level: 100 bid at 41.4 and 50 ask at 41.6.
        channel.rows["FROM OrderBookSource"] = listOf(mapOf("id" to 1, "volumebid" to 100, "bid" to 41.4, "volumeask" to 50, "ask" to 41.6))
        val view = show(SnapshotOrderBookFragment.newInstance(security, SnapshotConfiguration.OrderBookStyle.HORIZONTAL))

        // Rows are requested by idnotation and ordered by id, so the levels follow the order of
        // their ids.
        assertEquals("SELECT * FROM OrderBookSource WHERE idnotation=:idnotation ORDER BY id ASC", channel.queries.single().queryString)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tableViewLayout).visibility)
        assertEquals(null, view.text(R.id.errorText))
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
        // The bid side reads quantity then price, the ask side price then quantity.
        assertEquals(listOf("Quantité", "Prix", "100", "41.4"), view.findViewById<TableView>(R.id.tableViewBuy).shownTexts())
        // Values appear as given, 41.6 and 50, with no currency symbol or grouping.
        assertEquals(listOf("Prix", "Quantité", "41.6", "50"), view.findViewById<TableView>(R.id.tableViewSell).shownTexts())
    }

    /**
     * A depth-first walk: a hidden view contributes nothing, its children included; a TextView
     * gives its text; and a ViewGroup concatenates its children's texts in index order.
     */
    private fun View.shownTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    @Test
    fun theScreenerSaysWhenTheDeviceIsOffline() {
        val view = show(SnapshotScreenerFragment.newInstance(security))
        // Offline, the screener shows the no-connection text in errorText.
        assertEquals("Aucune connexion Internet", view.text(R.id.errorText))
    }

    @Test
    fun tradingCentralSaysWhenTheDeviceIsOffline() {
        val view = show(SnapshotTradingCentralFragment.newInstance(security))
        assertEquals("Aucune connexion Internet", view.text(R.id.errorText))
        // The Trading Central table stays gone while the error is shown.
        assertEquals(View.GONE, view.findViewById<TableView>(R.id.tradingCentralTableView).visibility)
    }

    @Test
    fun companyFiguresSayWhenTheServerHasNone() {
        online()
        // A FundamentalData query error is shown as no data, not as a connection error.
        channel.queryErrors["FROM FundamentalData"] = "no figures"
        val view = show(SnapshotCompanyFiguresFragment.newInstance(security))
        assertEquals("Aucune donnée disponible", view.text(R.id.obr_snapshot_company_figures_view_no_data_text))
        assertEquals(View.GONE, view.findViewById<View>(R.id.obr_snapshot_company_figures_table_view).visibility)
    }

    @Test
    fun lastTransactionsSayWhenTheDeviceIsOffline() {
        val view = show(SnapshotLastTransactionsFragment.newInstance(security))
        // Last transactions use their own no-data text view for the offline message.
        assertEquals("Aucune connexion Internet", view.text(R.id.obr_snapshot_last_transactions_view_no_data_text))
    }

    private companion object {
        /**
         * Notations 7200, 7201 and so on keep these tests' queries apart from those of the other
         * classes.
         */
        var next = 200
    }
}
