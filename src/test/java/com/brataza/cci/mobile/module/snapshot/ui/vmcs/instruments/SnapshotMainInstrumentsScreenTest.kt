/*
 * Drives the main instruments screen under Robolectric. Each test stubs the holdings query with
 * rows, no rows or an error. open() then hosts the screen, posts the query-started event on the
 * event bus and drains the main looper. Holdings are checked by drawing each bar view onto a
 * shadow canvas and reading back the text it drew. The tests cover bars under the header, the
 * no-data text, and a failed query that leaves the loader up with no bar.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity
import com.melretix.cci.mobile.module.core.widgets.CCHorizontalBarView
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

/** Job: see the main holdings of a fund on its snapshot page (main instruments screen, its presenter, the market data query). */
@RunWith(RobolectricTestRunner::class)
class SnapshotMainInstrumentsScreenTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Kept so tearDown can pause, stop and destroy the activity. It stays null if open never ran.
     */
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        FenreroV3Controller.destroy()
    }

    /** Opens the screen and starts the snapshot page's query, as the page does once the security is known. */
    private fun open(): SnapshotMainInstrumentsVmc {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val security = CCSecurity().apply { idNotation = "800"; isin = "LU0000000001" }
        val screen = SnapshotMainInstrumentsVmc.newInstance(Bundle().apply { putSerializable("SECURITY", security) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The event is posted only after commitNow has attached the screen. The looper is drained
        // after it, so the query it leads to is answered before open returns.
        CCIEventBus.post(CCIEvent("module.snapshot.queryStarted", null))
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Lays the bar out at a fixed 1000 px width with unbounded height and draws it onto a
     * bitmap-backed canvas. It returns every text the shadow canvas recorded, in draw order.
     */
    private fun CCHorizontalBarView.drawnText(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1000, measuredHeight)
        // maxOf(measuredHeight, 1) is needed because Bitmap.createBitmap rejects a height of 0. A
        // bar that measures 0 tall still gets a 1000 by 1 canvas.
        val canvas = Canvas(Bitmap.createBitmap(1000, maxOf(measuredHeight, 1), Bitmap.Config.ARGB_8888))
        draw(canvas)
        val shadow = shadowOf(canvas)
        // Each recorded drawText call gives one entry, so a bar with several texts gives several.
        // The tests read only the first.
        return (0 until shadow.textHistoryCount).map { shadow.getDrawnTextEvent(it).text }
    }

    @Test
    fun theHoldingsAreDrawnAsBarsUnderTheHeader() {
        // Percentages are given as strings under investmentPCT. Only the names are checked below.
        channel.rows["from TopPosition"] = listOf(mapOf("nameInstrument" to "ABC SA", "investmentPCT" to "7.5"),
            mapOf("nameInstrument" to "XYZ AG", "investmentPCT" to "4.2"))

        val screen = open()

        // The query carries the fund's notation 800 as its only named parameter.
        assertEquals(mapOf<String, Any>("idnotation" to "800"), channel.queries.single().namedParameters)
        assertEquals("Principales positions", screen.requireView().findViewById<TextView>(R.id.widget_header_text).text.toString())
        // Every child of the container is cast to CCHorizontalBarView, so a child of any other
        // type fails the test with ClassCastException.
        val bars = (0 until screen.horizontalBarContainer.childCount).map { screen.horizontalBarContainer.getChildAt(it) as CCHorizontalBarView }
        assertEquals(2, bars.size)
        // Bars follow row order: the first row's name is the first text drawn by the first bar.
        assertEquals("ABC SA", bars[0].drawnText().first())
        assertEquals("XYZ AG", bars[1].drawnText().first())
        assertEquals(View.VISIBLE, screen.scrollView.visibility)
        assertEquals(View.GONE, screen.widgetProgressBar.visibility)
    }

    @Test
    fun noHoldingsShowTheNoDataText() {
        channel.rows["from TopPosition"] = emptyList()

        val screen = open()

        // An empty answer shows "Aucune donnée" in errorTextView and hides the scroll view.
        assertEquals(View.VISIBLE, screen.errorTextView.visibility)
        assertEquals("Aucune donnée", screen.errorTextView.text.toString())
        assertEquals(View.GONE, screen.scrollView.visibility)
        assertEquals(0, screen.horizontalBarContainer.childCount)
    }

    @Test
    fun aFailedQueryKeepsTheLoaderAndDrawsNoBar() {
        channel.queryErrors["from TopPosition"] = "not entitled"

        val screen = open()

        // On a failed query the progress bar stays visible. No error text is checked, and the
        // scroll view stays hidden with no children.
        assertEquals(View.VISIBLE, screen.widgetProgressBar.visibility)
        assertEquals(View.GONE, screen.scrollView.visibility)
        assertEquals(0, screen.horizontalBarContainer.childCount)
    }
}
