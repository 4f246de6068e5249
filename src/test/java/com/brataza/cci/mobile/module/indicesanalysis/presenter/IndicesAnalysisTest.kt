/*
 * Runs the indices analysis presenter against a fake market-data channel and a view that records
 * each callback in events, in call order. setUp installs the channel, gives the network-state
 * provider the app context, marks the network online and attaches the view. tearDown detaches the
 * view and clears the provider and the controller so later tests start fresh. One test checks the
 * default query and how raw opinion and evolution strings become enum values. The other checks the
 * query a sort builds and the loading-then-error sequence on failure.
 */
package com.brataza.cci.mobile.module.indicesanalysis.presenter

import android.os.Looper
import com.brataza.cci.mobile.module.indicesanalysis.model.IndicesAnalysisVM
import com.brataza.cci.mobile.module.indicesanalysis.ui.IndicesAnalysisView
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.business.response.analysis.AnalysisOpinionMTType
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.model.business.response.analysis.IAEvolutionType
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

/** Job: see the indices analysis (short and mid term opinion of each index) and sort it. */
@RunWith(RobolectricTestRunner::class)
class IndicesAnalysisTest {

    private val channel = FakeMarketDataChannel()
    private val events = mutableListOf<Any>()
    private lateinit var presenter: IndicesAnalysisPresenter

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // This static field is set before any request and set back to null in tearDown so it does
        // not outlive the test.
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        // The device's mobile network reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        presenter = IndicesAnalysisPresenter.getDefault().apply {
            onTakeView(object : IndicesAnalysisView {
                // Data lists are added as lists and the other callbacks as plain strings, so one
                // list records the whole sequence.
                override fun onDataAvailable(dataList: MutableList<IndicesAnalysisVM>) { events.add(dataList) }
                override fun onError() { events += "error" }
                override fun onNoInternet() { events += "no internet" }
                override fun onDataLoading() { events += "loading" }
            })
        }
    }

    @After
    fun tearDown() {
        presenter.onViewDestroyed()
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theIndicesAreShownWithTheirOpinions() {
        // Raw values arrive as strings: opinionST "2" becomes RISE and opinionMT "-1" becomes
        // BEARISH, while "positive" and "no_change" become POSITIVE and NO_CHANGE.
        channel.rows["from IndicesAnalysisOverview"] = listOf(mapOf("label" to "CAC 40", "opinionST" to "2",
            "evolutionST" to "positive", "opinionMT" to "-1", "evolutionMT" to "no_change"))

        presenter.getData()
        idle()

        // Without a sort, the presenter orders by label ascending. single() also proves that only
        // one query was sent.
        assertEquals("Select * from IndicesAnalysisOverview ORDER BY label ASC", channel.queries.single().queryString)
        assertEquals(listOf("loading", listOf(IndicesAnalysisVM("CAC 40", AnalysisOpinionSTType.RISE, IAEvolutionType.POSITIVE,
            AnalysisOpinionMTType.BEARISH, IAEvolutionType.NO_CHANGE))), events)
    }

    @Test
    fun sortingByMidTermOpinionThenByName() {
        channel.queryErrors["from IndicesAnalysisOverview"] = "closed"

        // A sort builds its own query: the chosen key in the given direction, with label ascending
        // as a tie-break, as the next assertion shows.
        presenter.sortData(IndicesAnalysisPresenter.SortValue.OPINION_MT.stringValue, IndicesAnalysisPresenter.SortMode.DESC)
        idle()

        assertEquals("Select * from IndicesAnalysisOverview ORDER BY opinionMT DESC, label ASC", channel.queries.single().queryString)
        // A failed query gives loading and then error, with no data callback.
        assertEquals(listOf<Any>("loading", "error"), events)
    }
}
