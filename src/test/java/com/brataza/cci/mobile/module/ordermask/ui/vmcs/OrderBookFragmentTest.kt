/*
 * Checks how the order form's order book fragment folds and shows its no-market-data states. The
 * book opens folded with its spinner running. A tap on the arrow unfolds it and tags the arrow
 * open, and a second tap folds it again. Being told the place has no market data, or having its
 * order book query fail, stops the spinner and shows the error texts for the book's sides.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import fr.lorveto.android.common.cci.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: unfold the order book in the order form to see the buy and sell sides, or learn that the place has no market data (order form's order book). */
@RunWith(RobolectricTestRunner::class)
class OrderBookFragmentTest {

    @Before
    fun setUp() {
        // This holder is the one in the order form's own package.
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        // The market data side (its service helper) reads its own holder.
        com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theBookOpensFoldedUnfoldsOnTheArrowAndTellsWhenThePlaceHasNoMarketData() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val book = OrderBookFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, book).commitNow()
        // Lets posted work finish so the initial folded state is settled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, book.order_book_view.visibility)
        assertEquals(View.VISIBLE, book.progressView.visibility)

        // The arrow toggles the book, and its tag records the open state.
        book.orderbook_click.performClick()
        assertEquals(View.VISIBLE, book.order_book_view.visibility)
        assertEquals("open", book.orderbook_click.tag)

        // Called directly, as the market data side would call it, with no query involved.
        book.onExchangeNoMarketData()
        assertEquals(View.GONE, book.progressView.visibility)
        assertEquals(View.VISIBLE, book.view.findViewById<View>(R.id.cci_exchange_orderbook_buy_error_text).visibility)
        assertEquals(View.VISIBLE, book.view.findViewById<View>(R.id.cci_exchange_orderbook_sell_error_text).visibility)

        // The error texts don't keep the book open: the next tap still folds it.
        book.orderbook_click.performClick()
        assertEquals(View.GONE, book.order_book_view.visibility)
    }

    @Test
    fun aFailedBookRequestStopsTheSpinnerAndTellsThereIsNoData() {
        // Installed only in this test, so the first test's fragment runs without it.
        val channel = FakeMarketDataChannel().install(RuntimeEnvironment.getApplication())
        channel.queryErrors["FROM OrderBookSource"] = "refused"
        // The finally block destroys the shared controller even when an assertion fails, so later
        // tests don't inherit this failing channel.
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val book = OrderBookFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, book).commitNow()
            shadowOf(Looper.getMainLooper()).idle()

            // Asks for the book of notation 700; the query fails with the message set above.
            book.sendOrderBookRequest("700")
            // The failure reaches the fragment through the main looper.
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(View.GONE, book.progressView.visibility)
            assertEquals(View.VISIBLE, book.view.findViewById<View>(R.id.cci_exchange_orderbook_buy_error_text).visibility)
        } finally {
            FenreroV3Controller.destroy()
        }
    }
}
