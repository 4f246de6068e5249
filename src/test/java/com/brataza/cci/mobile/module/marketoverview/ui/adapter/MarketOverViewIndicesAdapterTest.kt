/*
 * Checks that the predefined indices adapter clears the closed-market mark when Android hands a
 * row back for reuse. The first getView call builds a row for an index whose state is the
 * adapter's closed constant, and its name must carry a start drawable. The second call passes that
 * same row as the recycled view for the next index, and the drawable must be gone.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.adapter

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.brataza.cci.mobile.module.marketoverview.models.PredefinedIndicesVM
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.cci.mobile.module.md.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: see on the market overview which index markets are closed (predefined indices rows). */
@RunWith(RobolectricTestRunner::class)
class MarketOverViewIndicesAdapterTest {

    /**
     * Fills every text field a row binds, so only the name and the market state differ between the
     * two indices.
     */
    private fun index(name: String, state: String) = PredefinedIndicesVM().apply {
        shortName = name
        marketState = state
        perfSortPercent = "1.5"
        perfDate = "10:00"
        currentPrice = "100"
    }

    @Test
    fun aRecycledRowDropsTheClosedMarkIfTheNextIndexIsOpen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApplicationContextHolder.getInstance().setContext(activity.application)
        val adapter = MarketOverViewIndicesAdapter(activity,
            arrayListOf(index("CAC 40", MarketOverViewIndicesAdapter.MARKET_CLOSED_STATE), index("DAX", "1")))
        val parent = FrameLayout(activity)

        val row = adapter.getView(0, null, parent)
        // Drains work posted to the main looper so the row is fully bound before its drawables are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val name = row.findViewById<TextView>(R.id.msecurity_trading_name)
        // compoundDrawables is ordered left, top, right, bottom, so index 0 is the mark drawn
        // before the name.
        assertNotNull(name.compoundDrawables[0])

        // Passing the existing row as convertView makes the adapter rebind it instead of inflating
        // a new one, so the same name view is checked again below.
        adapter.getView(1, row, parent)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(name.compoundDrawables[0])
    }
}
