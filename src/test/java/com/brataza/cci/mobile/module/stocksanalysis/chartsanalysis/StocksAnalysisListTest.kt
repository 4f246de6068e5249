/*
 * Checks the stocks analysis presenter's paging and sorting, using a stub view that logs each
 * callback as a name paired with its argument. setUp installs the channel, gives
 * AndroidNetworkStateProvider the application context and marks the active network
 * internet-capable before the view is taken. tearDown clears that context again. The tests cover
 * the first page with its default label ascending sort, a failed next page asked again with the
 * same page number, and a sort that reloads page 1 in the chosen order.
 */
package com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis

import android.os.Looper
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.utils.AndroidNetworkStateProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job: see the stocks analysis page by page, sorted as chosen. */
@RunWith(RobolectricTestRunner::class)
class StocksAnalysisListTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Callbacks are logged in arrival order, so a test can assert the whole sequence.
     */
    private val events = mutableListOf<Pair<String, Any?>>()
    /**
     * This is lateinit because the presenter is taken from StocksAnalysisPresenter.default only
     * after the network is set up.
     */
    private lateinit var presenter: StocksAnalysisPresenter

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // This is set before the presenter exists, and tearDown sets it back to null.
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        // The device's mobile network reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        presenter = StocksAnalysisPresenter.default.apply {
            onTakeView(object : StocksAnalysisOverviewView {
                override fun onNoInternet() { events += "no internet" to null }
                override fun onError(isMoreDataResponse: Boolean) { events += "error" to isMoreDataResponse }
                // Data events store the list itself; the other events store their flag or null.
                override fun onDataAvailable(dataList: List<StocksAnalysisVM>, isMoreDataResponse: Boolean) { events += "data" to dataList }
                override fun onDataLoading() { events += "loading" to null }
                override fun onEmptyDataResponse(isMoreDataResponse: Boolean) { events += "empty" to isMoreDataResponse }
            })
        }
    }

    @After
    fun tearDown() {
        // The view is released before the context is cleared and the controller destroyed.
        presenter.onViewDestroyed()
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theFirstPageIsAskedByNameAndShown() {
        channel.rows["from StocksAnalysisOverview"] = listOf(mapOf("label" to "ABC SA", "opinionST" to "1"))

        // loadInitialData then startDataLoad sends one query carrying the defaults: pageoffset
        // "1", sort by label, ascending.
        presenter.loadInitialData()
        presenter.startDataLoad()
        idle()

        val query = channel.queries.single()
        assertEquals(mapOf<String, Any>("pageoffset" to "1", "sortfield" to "label", "sortorder" to "asc"), query.namedParameters)
        // single fails if data was reported more than once.
        val shown = events.single { it.first == "data" }.second as List<*>
        // opinionST "1" maps to LIMITED_RISE.
        assertEquals(listOf(StocksAnalysisVM("ABC SA", AnalysisOpinionSTType.LIMITED_RISE)), shown)
    }

    @Test
    fun aFailedNextPageIsAskedAgainForTheSamePage() {
        channel.queryErrors["from StocksAnalysisOverview"] = "closed"

        // requestMoreData without a first load asks for page "2". After it fails, the second call
        // asks for "2" again instead of "3", so a failure does not advance the offset.
        presenter.requestMoreData()
        idle()
        presenter.requestMoreData()
        idle()

        assertEquals(listOf("2", "2"), channel.queries.map { it.namedParameters["pageoffset"] })
        // Each failure reports error with true, the more-data flag. No loading event is sent for a
        // next page.
        assertEquals(listOf<Pair<String, Any?>>("error" to true, "error" to true), events)
    }

    @Test
    fun sortingReloadsTheFirstPageInTheChosenOrder() {
        channel.rows["from StocksAnalysisOverview"] = emptyList()

        // OPINION_MT's sortString is "opinionMT", and DESC becomes "desc".
        presenter.sortData(StocksAnalysisPresenter.SortValue.OPINION_MT.sortString, StocksAnalysisPresenter.SortMode.DESC)
        idle()

        assertEquals(mapOf<String, Any>("pageoffset" to "1", "sortfield" to "opinionMT", "sortorder" to "desc"),
            channel.queries.single().namedParameters)
        // A sort emits loading first, then empty with false, since it loads a first page and not a
        // next one.
        assertEquals(listOf<Pair<String, Any?>>("loading" to null, "empty" to false), events)
    }
}
