/*
 * Robolectric tests that open SnapshotWidget, the SDK's entry fragment, in the test host for a
 * security known only by its ISIN. open() builds the widget, adds it with commitNow and idles the
 * main looper, so the fake channel's SecurityInfo answer is bound before the view is checked.
 * setUp installs the channel, sets the currency formatter and network contexts and reports the
 * device online. tearDown clears the network context and destroys FenreroV3Controller.
 */
package com.melretix.cbmd.snapshot

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melretix.cbmd.dummy.DummyTestActivity
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatterImpl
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

/** Job: open a security's snapshot (the SDK's entry point, built by SnapshotWidget.Builder). */
@RunWith(RobolectricTestRunner::class)
class SnapshotWidgetTest {

    private val channel = FakeMarketDataChannel()

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        CurrencySymbolFormatterImpl.appContext = RuntimeEnvironment.getApplication()
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After
    fun tearDown() {
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    /**
     * Returns the widget together with its root view; requireView() would throw if commitNow had
     * not already created that view.
     */
    private fun open(): Pair<SnapshotWidget, View> {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        // An ISIN of its own for each test: the SDK keeps one running query per query text and parameters, process-wide.
        val widget = SnapshotWidget.Builder(Security().apply { isin = "FR000000270${next++}" }).build()
        // commitNow runs the transaction at once, so the view exists before idle() delivers the
        // answer.
        activity.supportFragmentManager.beginTransaction().add(activity.containerId, widget).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return widget to widget.requireView()
    }

    @Test
    fun theSnapshotOfTheIsinOpensOnItsThreeTabs() {
        channel.rows["FROM SecurityInfo"] = listOf(mapOf("shortname" to "ABC", "idnotation" to "700", "isin" to "FR0000002701",
            "currentprice" to 41.5, "currency" to "EUR", "marketvenuename" to "Paris"))
        val (_, view) = open()

        // The first query looks the security up by isin, the only identifier this Security
        // carries.
        assertEquals("SELECT * FROM SecurityInfo WHERE isin=:securitycode", channel.queries.first().queryString)
        val pager = view.findViewById<ViewPager>(R.id.snapshotViewPager)
        val adapter = pager.adapter!!
        // The pager's adapter yields the three tab titles in order: the overview at 0, details at
        // 1 and news at 2.
        assertEquals(listOf("Aperçu", "Détails", "Actualités"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
        // The progress bar is gone once the answer has been bound.
        assertEquals(View.GONE, view.findViewById<View>(R.id.snapshotWidgetProgressBar).visibility)
    }

    @Test
    fun aSecurityTheServerDoesNotKnowShowsNoData() {
        // A SecurityInfo query error is enough to bring up the no-data text.
        channel.queryErrors["FROM SecurityInfo"] = "unknown"
        val (_, view) = open()

        val text = view.findViewById<TextView>(R.id.snapshotWidgetNoDataText)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("Aucune donnée disponible", text.text.toString())
    }

    private companion object {
        /**
         * JUnit builds a new instance for each test, so the counter lives in the companion. Its
         * value 1 gives FR0000002701, the next FR0000002702.
         */
        var next = 1
    }
}
