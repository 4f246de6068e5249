/*
 * Drives the characteristics screen end to end under Robolectric. Each test stubs the channel with
 * rows or an error for the characteristics query. open() then hosts the screen in a fresh activity
 * and drains the main looper, so the answer reaches the views before any assertion. setUp installs
 * the channel and marks the active network as internet-capable before any screen opens. tearDown
 * takes the activity down before destroying the shared controller.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics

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

/** Job: see a security's characteristics on its snapshot page (characteristics screen, its presenter, snapshot service, market data query). */
@RunWith(RobolectricTestRunner::class)
class SnapshotCharacteristicsScreenTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy. It stays null when a
     * test never calls open.
     */
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // A device online: the screen checks the connected networks' internet capability before it shows its loader.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The capabilities go on whatever network the shadow reports as active, which is the
        // network the screen's check reads.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() {
        // This null-aware chain does nothing when open was never called.
        host?.pause()?.stop()?.destroy()
        // This runs after the activity is destroyed, so the screen is gone before the controller
        // shared by all tests is torn down.
        FenreroV3Controller.destroy()
    }

    private fun open(): SnapshotCharacteristicsVmc {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        // Notation 700 is what the query must carry: the first test expects exactly idnotation=700
        // as its only named parameter.
        val security = CCSecurity().apply { idNotation = "700"; isin = "FR0000000001" }
        // The security travels as a Serializable under the "SECURITY" key of the screen's
        // arguments.
        val screen = SnapshotCharacteristicsVmc.newInstance(Bundle().apply { putSerializable("SECURITY", security) })
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // drained.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // This runs all pending main-thread work, including delivery of the stubbed answer, so the
        // assertions see the final state.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theCharacteristicsAreListedUnderTheirHeader() {
        // Both rows have type 0. Their order here is the order the lines must appear in.
        channel.rows["FROM Characteristics"] = listOf(
            mapOf("id" to 1, "label" to "Nominal", "value" to "10 EUR", "type" to 0),
            mapOf("id" to 2, "label" to "Maturity", "value" to "2030", "type" to 0))

        val screen = open()

        // single() also fails if the screen sent more than one query.
        assertEquals(mapOf<String, Any>("idnotation" to "700"), channel.queries.single().namedParameters)
        // listView.adapter and masterDataAdapter differ. Position 0 of the former is the header,
        // while the latter's positions 0 and 1 are the two data lines.
        assertEquals("Caractéristiques", screen.listView.adapter.getView(0, null, screen.listView).findViewById<TextView>(R.id.widget_header_text).text.toString())
        // Each line is built as "label = value" from the first and third columns. The second
        // column is not checked.
        val lines = (0 until screen.masterDataAdapter.count).map { position ->
            val row = screen.masterDataAdapter.getView(position, null, screen.listView)
            row.findViewById<TextView>(R.id.snapshot_morning_star_column1).text.toString() + " = " +
                row.findViewById<TextView>(R.id.snapshot_morning_star_column3).text.toString()
        }
        assertEquals(listOf("Nominal = 10 EUR", "Maturity = 2030"), lines)
        // After data arrives, the loader is hidden and no error is shown.
        assertEquals(View.GONE, screen.widgetProgress.visibility)
        assertEquals(View.GONE, screen.errorTextView.visibility)
    }

    @Test
    fun aFailedQueryShowsTheUnexpectedErrorText() {
        channel.queryErrors["FROM Characteristics"] = "not entitled"

        val screen = open()

        assertEquals(View.VISIBLE, screen.errorTextView.visibility)
        assertEquals("Une erreur inattendue est survenue.", screen.errorTextView.text.toString())
        assertEquals(View.GONE, screen.widgetProgress.visibility)
        // A failed query adds no line to the adapter.
        assertEquals(0, screen.masterDataAdapter.count)
    }
}
