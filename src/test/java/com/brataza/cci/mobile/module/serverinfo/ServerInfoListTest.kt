/*
 * Opens the server info screen on a fake market data channel and checks the flat list its adapter
 * holds. The server's rows come under their category headers, followed by a session block whose
 * last row carries the user id set in Config. The second test binds a header and then a plain row
 * into one view holder, and checks that the plain row gets back the holder's original background
 * and typeface. The fake channel and the user id are set before each test. After each test the
 * activity is finished, the user id is cleared and the market data controller is destroyed.
 */
package com.brataza.cci.mobile.module.serverinfo

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.serverinfo.adapter.ServerInfoRecyclerViewAdapter
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Job: see the market data server's information as a list (server info screen with data): one header
 * row per category, then the session rows with the user id from the SDK's settings.
 */
@RunWith(RobolectricTestRunner::class)
class ServerInfoListTest {

    /**
     * Answers the screen's market data queries from the rows or errors each test stores under a
     * key before opening the screen.
     */
    private val channel = FakeMarketDataChannel()
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null if no
     * screen was opened, and the ?. chain then does nothing.
     */
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // Config is a process-wide singleton, so tearDown resets the user id to keep it out of
        // later tests.
        Config.getInstance().userid = "U42"
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        Config.getInstance().userid = ""
        FenreroV3Controller.destroy()
    }

    private fun open(): ServerInfoFragment {
        // The controller is stored before setup, so tearDown can finish the activity even if an
        // assertion fails later.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val fragment = ServerInfoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work posted to the main looper, which includes delivering the query answer to
        // the adapter these assertions read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theServersRowsAreListedUnderTheirCategoriesWithTheUserId() {
        channel.rows["ServerInfo"] = listOf(
            mapOf("category" to "Quotes", "label" to "Server", "value" to "md1"),
            mapOf("category" to "Quotes", "label" to "Delay", "value" to "15 min"))

        val screen = open()

        assertEquals(View.GONE, screen.progressBar.visibility)
        assertEquals(View.GONE, screen.txtNoData.visibility)
        val rows = screen.serverInfoRecyclerViewAdapter.serverInfoVmList
        // Two Quotes rows produce one Quotes header followed by both rows; the session block then
        // brings its own header and ends with User ID.
        assertEquals(listOf("Quotes", "Server", "Delay", "Session Information", "Channel Status", "Blacklist info", "User ID"),
            rows.map { it.label })
        // Flags line up with the labels above: only positions 0 and 3 are headers.
        assertEquals(listOf(true, false, false, true, false, false, false), rows.map { it.isCategory })
        assertEquals("U42", rows.last().value)
        val adapter = screen.serverInfoRecyclerViewAdapter
        // Position 1 is the Server row, bound into a holder created for view type 0.
        val shown = adapter.onCreateViewHolder(screen.recyclerView, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Server", shown.txtLabel.text.toString())
        assertEquals("md1", shown.txtValue.text.toString())
    }

    @Test
    fun aHeaderRowReusedForASessionRowLosesTheHeaderLook() {
        // One server row, so position 0 is the Quotes header and position 1 is the Server row.
        channel.rows["ServerInfo"] = listOf(mapOf("category" to "Quotes", "label" to "Server", "value" to "md1"))
        val screen = open()
        val adapter = screen.serverInfoRecyclerViewAdapter
        // A holder not yet bound; its background and typeface are the plain look the assertions
        // compare against.
        val row = adapter.onCreateViewHolder(screen.recyclerView, 0)
        val plainBackground = row.layoutItemFull.background
        val plainTypeface = row.txtLabel.typeface

        // Binding a header and then a plain row into the same holder is what the RecyclerView does
        // when it reuses a view.
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)

        assertEquals("Server", row.txtLabel.text.toString())
        // assertSame requires the very objects captured before any binding, not merely equal ones.
        assertSame(plainBackground, row.layoutItemFull.background)
        assertSame(plainTypeface, row.txtLabel.typeface)
    }
}
