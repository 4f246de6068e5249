package com.brataza.cci.mobile.module.accounts.data

import android.os.Looper
import android.view.View
import android.widget.TextView
import core.ui.base.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: an orders or turnover filter row cuts its operation and status labels until they clear the filter button. */
@RunWith(RobolectricTestRunner::class)
class AccountsFilterViewAdjusterTest {

    @Test
    fun aSecondRowAdjustedWhileTheFirstIsStillBeingCutKeepsItsOwnLabels() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val button = View(activity).apply { layout(50, 0, 60, 10) }
        // The first row always reaches the button, so its labels are cut a step every 50 ms; the second row fits.
        val crowdedRow = View(activity).apply { layout(0, 0, 100, 10) }
        val roomyRow = View(activity)
        val crowdedOperation = TextView(activity)
        val crowdedStatus = TextView(activity)
        val roomyOperation = TextView(activity)
        val roomyStatus = TextView(activity)
        val adjuster = AccountsFilterViewAdjuster()
        // The screens call formatView from a Timer thread.
        fun offUiThread(call: () -> Unit) = Thread(call).apply { start(); join() }

        offUiThread {
            adjuster.formatView(crowdedRow, button, crowdedOperation, crowdedStatus,
                "Execution at best limit, partial", "Booked on the regulated market", activity)
        }
        offUiThread { adjuster.formatView(roomyRow, button, roomyOperation, roomyStatus, "Sell", "Open", activity) }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Sell", roomyOperation.text.toString())
        assertEquals("Open", roomyStatus.text.toString())
        assertTrue(crowdedOperation.text.toString(), crowdedOperation.text.startsWith("Execution"))
    }
}
