/*
 * Opens the portfolio sorting dialog in a FragmentActivity and records every callback in two
 * lists. The tests check the list of sort keys, which key is ticked, and what a tap on a key or on
 * the ascending box sends back. open sets the listener, the selected key and descending order
 * before show. It then idles the main looper so the fragment is created and its views exist. A tap
 * on a key or on the ascending box reports once and removes the dialog from the fragment manager.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import fr.lorveto.android.common.cci.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: choose how the portfolio's positions are sorted (portfolio sorting dialog and its list of sort keys). */
@RunWith(RobolectricTestRunner::class)
class PortfolioSortingDialogTest {

    /**
     * JUnit makes a new test instance for each test, so these lists start empty every time and
     * hold callbacks in arrival order.
     */
    private val picked = mutableListOf<String>()
    private val ascending = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        // The transaction SDK's configuration reads its defaults through the context the host gives it.
        com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    private fun open(selected: String): Pair<FragmentActivity, PortfolioSortingDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PortfolioSortingDialog()
        dialog.setItemClickListener(object : PortfolioSortingDialog.SortingDialogListener {
            override fun onSortingItemClick(sortingType: String) { picked += sortingType }
            override fun onAscendingCheckClick(isAscending: Boolean) { ascending += isAscending }
        })
        dialog.setSelectedMenuId(selected)
        // Starting descending leaves the box unchecked, so the click in the second test reports
        // true.
        dialog.setAscendingOrder(false)
        dialog.show(activity.supportFragmentManager, "sorting")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun theSortKeysAreListedWithTheCurrentOneTickedAndAKeyTapReturnsIt() {
        val (activity, dialog) = open("NAME")
        val list = dialog.listView
        // Builds the row views so getChildAt can reach each row's text and tick image.
        shadowOf(list).populateItems()

        // Without keys from the configuration, the SDK's own order: name, category, profit and loss, ...
        assertEquals(8, list.adapter.count)
        assertEquals(activity.getString(R.string.cci_acc_v2_portfolio_name), list.adapter.getItem(0))
        assertEquals(activity.getString(R.string.cci_acc_v2_portfolio_header_profit_loss), list.adapter.getItem(2))
        val firstRow = list.getChildAt(0)
        assertEquals(activity.getString(R.string.cci_acc_v2_portfolio_name),
            firstRow.findViewById<TextView>(R.id.cci_acc_v2_portfolio_sorting_list_item_text).text.toString())
        // Only the row of the selected key shows its tick: NAME, at index 0. The others are
        // INVISIBLE, so they keep their space.
        assertEquals(View.VISIBLE, firstRow.findViewById<View>(R.id.cci_acc_v2_portfolio_sorting_list_item_img).visibility)
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById<View>(R.id.cci_acc_v2_portfolio_sorting_list_item_img).visibility)
        assertFalse(dialog.ascendingOrderCheck.isChecked)

        // Index 1 is the category row, reported by its key string CATEGORY rather than its shown
        // label.
        shadowOf(list).performItemClick(1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("CATEGORY"), picked)
        // A null lookup under the show tag proves the dialog dismissed itself after the tap.
        assertNull(activity.supportFragmentManager.findFragmentByTag("sorting"))
    }

    @Test
    fun tickingAscendingOrderReportsItAndCloses() {
        val (activity, dialog) = open("NAME")

        dialog.ascendingOrderCheck.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), ascending)
        assertNull(activity.supportFragmentManager.findFragmentByTag("sorting"))
    }
}
