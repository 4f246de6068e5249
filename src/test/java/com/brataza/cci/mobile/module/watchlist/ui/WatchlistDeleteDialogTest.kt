/*
 * Opens the watchlist delete dialog for watchlist id 7, named "Tech", inside a Robolectric
 * activity. A fake market data channel records outgoing requests, and an analytics stub records
 * action data. One test confirms the deletion and checks the analytics action, the single
 * "deleteWl" request carrying the id, and the dialog's busy state, in which the close button has
 * no effect. The other test cancels and checks that nothing is sent and the dialog is gone. setUp
 * and tearDown install and remove the channel and the analytics registry entry around each test.
 */
package com.brataza.cci.mobile.module.watchlist.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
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

/** Job: delete one of one's cloud watchlists after confirming it (watchlist delete dialog, watchlist service). */
@RunWith(RobolectricTestRunner::class)
class WatchlistDeleteDialogTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Collects the data map of each trackAction call that has one, so a test can read the
     * "ACTION_NAME" of the single action logged.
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
        // The dialog reads analytics from this static registry, so the stub has to be in place
        // before the dialog is shown.
        AnalyticsRegistry.analytics = analytics
    }

    @After
    fun tearDown() {
        FenreroV3Controller.destroy()
        AnalyticsRegistry.analytics = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmingSendsTheDeletionOfThatWatchlistAndHoldsTheDialogOpenWhileItRuns() {
        // A server that has not answered yet (its answer shows a toast whose layout the build does not hold as the
        // toast reads it: see the report).
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WatchlistDeleteDialog()
        dialog.arguments = Bundle().apply {
            // The dialog is opened with mode "M", the id 7 of the watchlist to delete, and the
            // name "Tech" that appears in its texts.
            putString("CCI_WATCHLIST_MODE", "M")
            putLong("CCI_WATCHLIST_ID_TO_MODIFY", 7L)
            putString("CCI_WATCHLIST_NAME_TO_MODIFY", "Tech")
        }
        dialog.show(activity.supportFragmentManager, "delete")
        idle()

        val view = dialog.requireView()
        // The header is the delete string resource followed by " : Tech", and the message ends
        // with " : Tech ?".
        assertEquals(activity.getString(R.string.cci_watchlist_delete) + " : Tech",
            view.findViewById<TextView>(R.id.cci_watchlist_delete_watchlist_header).text.toString())
        assertEquals(true, view.findViewById<TextView>(R.id.cci_watchlist_delete_message).text.toString().endsWith(" : Tech ?"))

        dialog.validateButton.performClick()
        idle()

        // Confirming logs exactly one action, named "ValiderButtonSelect", before the request goes
        // out.
        assertEquals("ValiderButtonSelect", actions.single()["ACTION_NAME"])
        val sent = channel.requests.single()
        assertEquals("deleteWl", sent.type)
        // The request carries only the watchlist's id, 7, inside a WatchlistModel.
        assertEquals(7L, (sent.content as WatchlistModel).watchlist!!.id)
        assertEquals(View.VISIBLE, dialog.progressBar.visibility)
        // While the deletion runs, the progress bar is shown and the confirm button is hidden, so
        // it cannot be pressed a second time.
        assertEquals(View.GONE, dialog.validateButton.visibility)
        // While the deletion runs, closing is refused.
        dialog.closeButton.performClick()
        idle()
        // The dialog is still in the fragment manager under its "delete" tag after the close click
        // and a looper run.
        assertEquals(dialog, activity.supportFragmentManager.findFragmentByTag("delete"))
    }

    @Test
    fun cancelClosesWithoutSendingAnything() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WatchlistDeleteDialog()
        dialog.arguments = Bundle().apply {
            putString("CCI_WATCHLIST_MODE", "M")
            putLong("CCI_WATCHLIST_ID_TO_MODIFY", 7L)
            putString("CCI_WATCHLIST_NAME_TO_MODIFY", "Tech")
        }
        dialog.show(activity.supportFragmentManager, "delete")
        idle()

        dialog.cancelButton.performClick()
        idle()

        // Cancelling logs "CancelButtonSelect", sends no request, and removes the dialog from the
        // fragment manager.
        assertEquals("CancelButtonSelect", actions.single()["ACTION_NAME"])
        assertEquals(0, channel.requests.size)
        assertNull(activity.supportFragmentManager.findFragmentByTag("delete"))
    }
}
