/*
 * Checks the server info service by calling ServiceFactory's provider directly with a callback
 * that collects every list it is handed. The screen itself is opened only for the failure case.
 * Before each test the fake channel is installed and holds either rows or an error under
 * "ServerInfo". Starting the task and idling the main looper is what runs the query and delivers
 * its answer. With one server row and with none, the service appends the two session rows after
 * the server's rows, and each test expects exactly one delivery.
 */
package com.brataza.cci.mobile.module.serverinfo

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.service.model.business.response.ServerInfoBM
import com.melretix.service.fenrero.FakeMarketDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Job: see the market data server's information (server info screen, its presenter, the SDK's query).
 * The screen's list also needs the user id, read from the host app's CCIConfig.properties, which the
 * build lacks: the rows are checked as the service hands them to the presenter.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class ServerInfoScreenTest {

    /**
     * Answers queries from the rows or errors a test stores under a key; each test sets its own
     * before starting work.
     */
    private val channel = FakeMarketDataChannel()

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Null in the two service tests, which never open the screen; the ?. chain then skips the
        // activity.
        host?.pause()?.stop()?.destroy()
        com.melretix.service.fenrero.FenreroV3Controller.destroy()
    }

    /**
     * Set by open so tearDown can finish the activity.
     */
    private var host: ActivityController<FragmentActivity>? = null

    private fun open(): ServerInfoFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val fragment = ServerInfoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theServersRowsComeWithTheSessionRows() {
        channel.rows["ServerInfo"] = listOf(mapOf("category" to "Quotes", "label" to "Server", "value" to "md1"))
        val received = mutableListOf<List<ServerInfoBM>>()
        // The call returns a task; the query runs only after the test calls start and idles the
        // looper.
        val task = ServiceFactory.getInstance().getServerInfoServiceProvider().getServerInfo(object : RequestCallback<List<ServerInfoBM>> {
            override fun onDataChanged(data: List<ServerInfoBM>) { received += data }
            // Errors are ignored here, so a failed query would leave received empty and make
            // single() fail.
            override fun onError(exception: MarketDataServiceException) {}
        })

        task.start()
        shadowOf(Looper.getMainLooper()).idle()

        // One start sends exactly one query to the channel, with this exact text.
        assertEquals("Select * from ServerInfo", channel.queries.single().queryString)
        val rows = received.single().map { Triple(it.category, it.label, it.value) }
        assertEquals(Triple("Quotes", "Server", "md1"), rows[0])
        // The session block follows the server's rows; with the fake channel its channel status
        // reads CLOSED.
        assertEquals(Triple("Session Information", "Channel Status", "CLOSED"), rows[1])
        assertEquals("Blacklist info", rows[2].second)
        // Exactly three rows: the service hands over no User ID row, which the screen's list in
        // ServerInfoListTest has in addition.
        assertEquals(3, rows.size)
    }

    @Test
    fun anEmptyServerListStillBringsTheSessionRows() {
        // An empty list rather than a missing key, so the query succeeds and returns zero rows.
        channel.rows["ServerInfo"] = emptyList()
        val received = mutableListOf<List<ServerInfoBM>>()
        val task = ServiceFactory.getInstance().getServerInfoServiceProvider().getServerInfo(object : RequestCallback<List<ServerInfoBM>> {
            override fun onDataChanged(data: List<ServerInfoBM>) { received += data }
            override fun onError(exception: MarketDataServiceException) {}
        })

        task.start()
        shadowOf(Looper.getMainLooper()).idle()

        // Zero server rows still give one delivery, holding only the two session rows.
        assertEquals(listOf("Channel Status", "Blacklist info"), received.single().map { it.label })
    }

    @Test
    fun aFailedQueryShowsTheNoDataText() {
        // An error stored under the key makes the query fail with this message.
        channel.queryErrors["ServerInfo"] = "not entitled"

        val screen = open()

        assertEquals(View.VISIBLE, screen.txtNoData.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
        // On failure the adapter is still attached but holds no rows.
        assertEquals(0, screen.recyclerView.adapter!!.itemCount)
    }
}
