/*
 * Opens the snapshot performance screen for a security with a known idnotation, backed by a fake
 * market data channel, with the device reported online. Each answer row, a label and a value
 * string, becomes one CCPerformanceBarView inside performanceWidgetView, in row order. The value
 * is shown with two decimals, a comma and a percent sign, and a value that does not parse is shown
 * as 0,00%. maxValue ends up as the largest magnitude among the values. An empty answer and a
 * failed query each show their own text in noDataText. An event announcing a security without an
 * idnotation sends no new query. Drawing a bar twice must draw the same text.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.snapshot.ui.widgets.CCPerformanceBarView
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job: see a security's performance over its periods on its snapshot page (performance screen, snapshot service, market data query). */
@RunWith(RobolectricTestRunner::class)
class SnapshotPerformanceScreenTest {

    /**
     * Answers the screen's query from the rows or error each test stores under "FROM
     * PerformanceIndicator".
     */
    private val channel = FakeMarketDataChannel()
    /**
     * Set by open so tearDown can finish the activity.
     */
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // A device online: the screen checks the connected networks' internet capability before it shows its loader.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Makes the active network report internet access, so the screen goes on to load.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        FenreroV3Controller.destroy()
    }

    private fun open(): SnapshotPerformanceVmc {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        // idNotation "700" is the value the query binds.
        val security = CCSecurity().apply { idNotation = "700"; isin = "FR0000000001" }
        val screen = SnapshotPerformanceVmc.newInstance(Bundle().apply { putSerializable("SECURITY", security) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * One answer row: the period's label and its value, given as a string.
     */
    private fun period(label: String, value: String) = mapOf("labelname" to label, "labelvalue" to value)

    @Test
    fun eachPeriodGetsABarWithItsPerformance() {
        // Three periods: a positive value, a negative whole number and a value that does not
        // parse.
        channel.rows["FROM PerformanceIndicator"] = listOf(period("1 month", "2.5"), period("1 year", "-8"), period("5 years", "n/a"))

        val screen = open()

        assertEquals("SELECT * FROM PerformanceIndicator where idnotation=:idnotation", channel.queries.single().queryString)
        assertEquals(mapOf<String, Any>("idnotation" to "700"), channel.queries.single().namedParameters)
        assertEquals("Performance", screen.requireView().findViewById<TextView>(R.id.widget_header_text).text.toString())
        // Every child of the widget is cast to a bar, so any other child view would make this line
        // fail.
        val bars = (0 until screen.performanceWidgetView.childCount).map { screen.performanceWidgetView.getChildAt(it) as CCPerformanceBarView }
        assertEquals(listOf("1 month", "1 year", "5 years"), bars.map { it.timePeriodLabel })
        // "2.5" becomes "2,50%" and "-8" becomes "-8,00%"; the unparsable "n/a" is shown as
        // "0,00%".
        assertEquals(listOf("2,50%", "-8,00%", "0,00%"), bars.map { it.formattedRelValueLabel })
        // 8.0 is the magnitude of the −8 period; the plain maximum, 2.5, would fail this check.
        assertEquals(8.0, screen.maxValue, 0.0)
        assertEquals(View.GONE, screen.progressBar.visibility)
    }

    @Test
    fun noPeriodShowsTheNoDataText() {
        // An empty list, so the query succeeds and returns no rows.
        channel.rows["FROM PerformanceIndicator"] = emptyList()

        val screen = open()

        assertEquals(View.VISIBLE, screen.noDataText.visibility)
        // With no period at all, noDataText shows "Aucune donnée".
        assertEquals("Aucune donnée", screen.noDataText.text.toString())
        assertEquals(View.GONE, screen.progressBar.visibility)
    }

    @Test
    fun aFailedQueryShowsTheServerUnavailableText() {
        channel.queryErrors["FROM PerformanceIndicator"] = "not entitled"

        val screen = open()

        assertEquals(View.VISIBLE, screen.noDataText.visibility)
        // A failed query shows a different text from the empty case, and hides the bar container.
        assertEquals("Serveur de cotations indisponible", screen.noDataText.text.toString())
        assertEquals(View.GONE, screen.performanceWidgetView.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
    }

    @Test
    fun aNewSecurityWithoutNotationDoesNotReloadThePreviousOne() {
        channel.rows["FROM PerformanceIndicator"] = listOf(period("1 month", "2.5"))
        val screen = open()
        // The next security has an isin but no idNotation.
        val next = CCSecurity().apply { isin = "FR0000000002" }

        // The new security travels under the same "SECURITY" key the screen's arguments use.
        screen.onEvent(CCIEvent("module.snapshot.queryStarted", Bundle().apply { putSerializable("SECURITY", next) }))
        shadowOf(Looper.getMainLooper()).idle()

        // Still only the query from open: the event without an idNotation sends no new query.
        assertEquals(1, channel.queries.size)
        // The screen shows its progress bar after this event even though nothing is queried.
        assertEquals(View.VISIBLE, screen.progressBar.visibility)
    }

    @Test
    fun aBarDrawnAgainShowsTheSameValue() {
        channel.rows["FROM PerformanceIndicator"] = listOf(period("1 month", "2.5"))
        val bar = open().performanceWidgetView.getChildAt(0) as CCPerformanceBarView
        fun drawnValue(): String {
            // A fresh 400 by 100 canvas for each draw; Robolectric's shadow canvas records every
            // text drawn on it.
            val canvas = Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888))
            bar.draw(canvas)
            // Index 0 is the first text drawn on this canvas, and each call uses a new canvas.
            return shadowOf(canvas).getDrawnTextEvent(0).text
        }

        val first = drawnValue()

        // A second draw must produce the same first text as the first draw.
        assertEquals(first, drawnValue())
    }
}
