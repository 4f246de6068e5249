/*
 * Drives the stocks screener presenter against a fake market data channel and a view that records
 * each callback in order into a shared list. Each test fills the channel's rows, calls getData or
 * sortData, runs the main looper, then checks the query text the channel received and the
 * callbacks that reached the view. Before the default presenter is built and given the view, setUp
 * installs the channel on the Robolectric application and marks the active network as
 * internet-capable. tearDown detaches the view and resets the static state, so no test leaks into
 * the next. The offline test builds its own presenter around a network provider that reports no
 * network.
 */
package com.brataza.cci.mobile.module.stocksanalysis.screener.presenter

import android.os.Looper
import com.brataza.cci.mobile.module.stocksanalysis.screener.model.StocksAnalysisScreenerVM
import com.brataza.cci.mobile.module.stocksanalysis.screener.ui.StocksAnalysisScreenerView
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.business.response.analysis.ScreenerOpinionType
import com.melretix.service.model.business.response.analysis.ScreenerRiskType
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job: see the stocks screener (opinion and risk of each stock) and sort it. */
@RunWith(RobolectricTestRunner::class)
class StocksScreenerTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Holds the view's callbacks in arrival order: the strings "loading", "no internet" and
     * "error", or the list of screener rows itself, so one assertEquals checks both the order and
     * the content.
     */
    private val events = mutableListOf<Any>()
    private val view = object : StocksAnalysisScreenerView {
        override fun onDataAvailable(dataList: List<StocksAnalysisScreenerVM>) { events.add(dataList) }
        override fun onDataLoading() { events += "loading" }
        override fun onNoInternet() { events += "no internet" }
        override fun onError() { events += "error" }
    }
    private lateinit var presenter: StocksAnalysisScreenerPresenter

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // Gives the Android network provider a context before any presenter asks it for the
        // network state, and is set back to null in tearDown.
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        // The device's mobile network reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The Robolectric shadow gives the active network a capability set holding
        // NET_CAPABILITY_INTERNET, so a connectivity check through the system service sees a
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The presenter is given the view here, so every test starts with a presenter that reports
        // to the recording view.
        presenter = StocksAnalysisScreenerPresenter.getDefault().apply { onTakeView(view) }
    }

    @After
    fun tearDown() {
        // Detaches the view before the static context and controller are cleared, so no late
        // callback reaches a view from an earlier test.
        presenter.onViewDestroyed()
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    /**
     * The presenter's results reach the view through the main looper, so tests run the queued
     * tasks before they assert.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theScreenerIsShownByNameWithOpinionAndRisk() {
        // The map key is text that appears in the screener query. Opinion "4" becomes
        // FOUR_STAR_RATING and risk "-1" becomes HIGH_RISK, while opinion "1" with risk "1"
        // becomes ONE_STAR_RATING and LOW_RISK.
        channel.rows["from ScreenerOverview"] = listOf(mapOf("label" to "ABC SA", "opinion" to "4", "risk" to "-1"),
            mapOf("label" to "XYZ AG", "opinion" to "1", "risk" to "1"))

        presenter.getData()
        idle()

        // With no sort chosen, getData sends exactly one query, sorted by label in ascending
        // order.
        assertEquals("Select * from ScreenerOverview ORDER BY label ASC", channel.queries.single().queryString)
        assertEquals("loading", events[0])
        assertEquals(listOf(StocksAnalysisScreenerVM("ABC SA", ScreenerOpinionType.FOUR_STAR_RATING, ScreenerRiskType.HIGH_RISK),
            StocksAnalysisScreenerVM("XYZ AG", ScreenerOpinionType.ONE_STAR_RATING, ScreenerRiskType.LOW_RISK)), events[1])
    }

    @Test
    fun sortingByRiskAsksTheServerInTheReverseOrderThenByName() {
        channel.rows["from ScreenerOverview"] = emptyList()

        // Risk ascending is sent as "risk DESC", with label ascending as a second key. The channel
        // has no rows, so the view is told "loading" and then "error" rather than getting an empty
        // list.
        presenter.sortData(StocksAnalysisScreenerPresenter.SortField.RISK.stringValue, StocksAnalysisScreenerPresenter.SortMode.ASC)
        idle()

        assertEquals("Select * from ScreenerOverview ORDER BY risk DESC, label ASC", channel.queries.single().queryString)
        assertEquals(listOf<Any>("loading", "error"), events)
    }

    @Test
    fun withoutNetworkNothingIsAsked() {
        // Built by hand around a provider whose networkAvailable is false, so the presenter stops
        // before it reaches the channel.
        val offline = StocksAnalysisScreenerPresenter(ServiceFactory.getInstance().getAnalysisOverviewServiceProvider(),
            object : NetworkStateProvider { override val networkAvailable = false }).apply { onTakeView(view) }

        offline.getData()

        // No looper run is needed: "no internet" is already in the list when getData returns, and
        // no "loading" comes before it.
        assertEquals(listOf<Any>("no internet"), events)
        assertTrue(channel.queries.isEmpty())
    }
}
