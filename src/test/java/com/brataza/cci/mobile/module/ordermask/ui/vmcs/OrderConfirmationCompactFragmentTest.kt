/*
 * Drives the compact order confirmation screen under Robolectric. A confirmation response holding
 * one order is passed in the fragment's arguments. The status line is checked against the label
 * resource filled with that order's date, time and reference. A click on the portfolio button must
 * then post exactly one shell event. Navigation is registered on the SDK event bus before the test
 * and unregistered after it, and the application context holder is given the Robolectric
 * application before the screen is created.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OcoOrders
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderConfirmationDetailsResponse
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus
import fr.lorveto.android.common.cci.R
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** Job: see that one's order was placed (when, under which reference) and go on to the portfolio (compact order confirmation). */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationCompactFragmentTest {

    /** What the SDK's navigation receives. */
    class Navigation {
        /**
         * Collects every ShellEvent the bus delivers, in arrival order; the test expects the list
         * to hold exactly one.
         */
        val events = mutableListOf<ShellEvent>()
        /**
         * The annotation is what lets the event bus find onEvent when Navigation is registered;
         * without it the bus delivers nothing here.
         */
        @Subscribe
        fun onEvent(event: ShellEvent) { events += event }
    }

    /**
     * JUnit creates a new test instance for each test, so each test starts with a fresh, empty
     * Navigation.
     */
    private val navigation = Navigation()

    @Before
    fun setUp() {
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        // Registered before the screen exists, so the event posted by the portfolio click is
        // already caught.
        SDKEventBus.register(navigation)
    }

    @After
    fun tearDown() {
        SDKEventBus.unregister(navigation)
    }

    @Test
    fun theOrdersDateTimeAndReferenceAreShownAndPortfolioNavigatesThere() {
        // Epoch milliseconds: stored as a decimal string in orderDate, then turned back into a
        // Date for the expected text, so both sides describe the same instant in the default time
        // zone.
        val placed = 1_767_258_000_000L
        val response = OrderConfirmationDetailsResponse().apply {
            ocoOrderses = listOf(OcoOrders().apply { orderDate = placed.toString(); orderReference = "ORD-42" })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = OrderConfirmationCompactFragment()
        // The response travels as a Serializable under this key; with another key the screen would
        // get no order.
        screen.arguments = Bundle().apply { putSerializable("ORDER_CONFIRM_DETAILS", response) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // commitNow attaches the fragment synchronously; idling the main looper then runs whatever
        // the screen posted during setup, before the text is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The label takes, in this order, the date as dd/MM/yyyy, the time as HH:mm:ss and the
        // reference.
        val expected = activity.getString(R.string.cci_order_confirm_status_detail_label,
            SimpleDateFormat("dd/MM/yyyy").format(Date(placed)), SimpleDateFormat("HH:mm:ss").format(Date(placed)), "ORD-42")
        assertEquals(expected, screen.requireView().findViewById<TextView>(R.id.cci_order_confirmation_status_details).text.toString())

        screen.btnPortFolio.performClick()
        // Lets any work the click posted to the main looper, including the event post, finish
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails on zero events and on more than one, so a click that posts twice also
        // fails.
        assertEquals("module.ordermask.portfolio", navigation.events.single().eventName)
    }
}
