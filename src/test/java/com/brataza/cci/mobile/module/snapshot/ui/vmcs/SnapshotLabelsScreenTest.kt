/*
 * Opens the snapshot labels screen for a security with a known idnotation, backed by a fake market
 * data channel, with the device reported online. The screen sends one query bound to that
 * idnotation and reads two label flags from the answer row, given as the strings "true" and
 * "false". Only a flag equal to "true" shows its label, and a row with no such flag shows the
 * no-data text instead of the main view. A failed query uses the same text view to show the error
 * text, and the progress bar is hidden in the one-label and failed cases.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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

/** Job: see which solidarity and sustainability labels a fund holds on its snapshot page (labels screen, snapshot service, market data query). */
@RunWith(RobolectricTestRunner::class)
class SnapshotLabelsScreenTest {

    /**
     * Answers the screen's query from the row or error each test stores under "from Labels".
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

    private fun open(): SnapshotLabelsVmc {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        // idNotation "900" is the value the query binds; the isin is set but not checked.
        val security = CCSecurity().apply { idNotation = "900"; isin = "FR0000000009" }
        // The security travels in the bundle as a Serializable under "SECURITY".
        val screen = SnapshotLabelsVmc.newInstance(Bundle().apply { putSerializable("SECURITY", security) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Runs what the screen posted during creation, including delivery of the query answer,
        // before the tests read the views.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun aFundWithOneLabelShowsOnlyThatLabel() {
        // One row whose flags are strings: "true" counts as held, "false" does not.
        channel.rows["from Labels"] = listOf(mapOf("finansol" to "true", "novethic" to "false"))

        val screen = open()

        val query = channel.queries.single()
        // The idnotation is bound as a named parameter rather than pasted into the query text.
        assertEquals("select * from Labels where idnotation=:idnotation", query.queryString)
        assertEquals(mapOf<String, Any>("idnotation" to "900"), query.namedParameters)
        assertEquals("LABELS", screen.requireView().findViewById<TextView>(R.id.widget_header_text).text.toString())
        assertEquals(View.VISIBLE, screen.finansolText.visibility)
        // Only the flag equal to "true" shows its label; the other label's text is hidden.
        assertEquals(View.GONE, screen.novethicText.visibility)
        assertEquals(View.VISIBLE, screen.mainDataView.visibility)
        assertEquals(View.GONE, screen.noDataView.visibility)
        assertEquals(View.GONE, screen.widgetProgressBar.visibility)
    }

    @Test
    fun aFundWithoutLabelShowsTheNoDataText() {
        // "false" and null both count as not held, so no label is shown.
        channel.rows["from Labels"] = listOf(mapOf("finansol" to "false", "novethic" to null))

        val screen = open()

        assertEquals(View.GONE, screen.mainDataView.visibility)
        assertEquals(View.VISIBLE, screen.noDataView.visibility)
        // With no label held, the main view is hidden and the no-data view shows "Aucune donnée".
        assertEquals("Aucune donnée", screen.noDataView.text.toString())
    }

    @Test
    fun aFailedQueryShowsTheErrorText() {
        channel.queryErrors["from Labels"] = "not entitled"

        val screen = open()

        assertEquals(View.GONE, screen.mainDataView.visibility)
        assertEquals(View.VISIBLE, screen.noDataView.visibility)
        // Failure reuses the no-data view but with the error text instead of "Aucune donnée".
        assertEquals("Une erreur inattendue est survenue.", screen.noDataView.text.toString())
        assertEquals(View.GONE, screen.widgetProgressBar.visibility)
    }
}
