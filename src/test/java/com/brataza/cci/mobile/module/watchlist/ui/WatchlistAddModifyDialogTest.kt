/*
 * Opens the watchlist add dialog in "A" mode in a Robolectric activity, with a fake market data
 * channel that records outgoing requests and an analytics stub placed in the registry. The test
 * first checks the header text, then confirms that a blank name shows a toast and sends nothing.
 * It then types a name and checks the single "addWl" request and the dialog's loading state. setUp
 * installs the channel and the analytics, and tearDown removes both.
 */
package com.brataza.cci.mobile.module.watchlist.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import org.robolectric.shadows.ShadowToast
import androidx.fragment.app.FragmentActivity
import com.melretix.cci.mobile.module.md.R
import com.melretix.core.analytics.Analytics
import com.melretix.core.analytics.AnalyticsRegistry
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.service.request.watchlist.WatchlistModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: create a new cloud watchlist under a name of one's choice (watchlist add/modify dialog, watchlist service). */
@RunWith(RobolectricTestRunner::class)
class WatchlistAddModifyDialogTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Only the data maps of trackAction calls that carry data are recorded. Every other analytics
     * call is ignored.
     */
    private val actions = mutableListOf<Map<String, Any>>()

    /** The host app's analytics, as the SDK's screens read it from the registry. */
    private val analytics = object : Analytics {
        override fun trackLifecycle(s: String) {}
        override fun trackLifecycle(s: String, data: Map<String, Any>) {}
        override fun trackState(s: String) {}
        override fun trackState(s: String, data: Map<String, Any>) {}
        override fun trackAction(s: String) {}
        override fun trackAction(s: String, data: Map<String, Any>) { actions += data }
        override fun trackArbitraryEvent(s: String) {}
        override fun trackArbitraryEvent(s: String, data: Map<String, Any>) {}
    }

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // The registry is a static slot that the dialog reads, so it is set before the dialog is
        // shown and cleared in tearDown.
        AnalyticsRegistry.analytics = analytics
    }

    @After
    fun tearDown() {
        FenreroV3Controller.destroy()
        AnalyticsRegistry.analytics = null
    }

    /**
     * Runs the tasks queued on the main looper, so the dialog's view is created and the channel's
     * work is delivered before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewWatchlistIsSentUnderItsNameWithItsCreationDate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WatchlistAddModifyDialog()
        // Mode "A" makes the dialog show the create-new-watchlist header checked below.
        dialog.arguments = Bundle().apply { putString("CCI_WATCHLIST_MODE", "A") }
        dialog.show(activity.supportFragmentManager, "add")
        idle()

        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.cci_watchlist_create_new_watchlist),
            view.findViewById<TextView>(R.id.cci_watchlist_new_watchlist_header).text.toString())
        // A blank name is refused before anything is sent.
        dialog.validateButton.performClick()
        assertEquals("Watchlist name cannot be left blank", ShadowToast.getTextOfLatestToast())
        // The blank-name check happens before sending: the toast appears and the channel has
        // recorded no request.
        assertEquals(0, channel.requests.size)

        dialog.editText.setText("Tech")
        dialog.validateButton.performClick()
        idle()

        val sent = channel.requests.single()
        assertEquals("addWl", sent.type)
        // The request content is a WatchlistModel, and its watchlist is expected to be non-null,
        // hence the !!.
        val watchlist = (sent.content as WatchlistModel).watchlist!!
        assertEquals("Tech", watchlist.name)
        // The description is the "created on" string resource formatted with today's date as
        // day/month/four-digit year. The test builds that string the same way, so the expected
        // text follows the current date.
        assertEquals(activity.getString(R.string.cci_watchlist_created_on, SimpleDateFormat("dd/MM/yyyy").format(Date())), watchlist.description)
        // After the request is sent, the dialog shows its progress bar.
        assertEquals(View.VISIBLE, dialog.progressBar.visibility)
    }
}
