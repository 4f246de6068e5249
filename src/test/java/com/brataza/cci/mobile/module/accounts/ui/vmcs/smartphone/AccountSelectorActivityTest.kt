/*
 * Drives the account selector screen through Robolectric, passing two securities accounts in its
 * start intent: one with a label and one without. The test checks how each row's text is built,
 * that OK with nothing picked leaves the screen open, and that the close button finishes it. setUp
 * gives the shared context holder the test application before each screen is built.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.smartphone

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder
import fr.lorveto.android.common.cci.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: choose which securities account the portfolio header shows (account selector screen of the portfolio header). */
@RunWith(RobolectricTestRunner::class)
class AccountSelectorActivityTest {

    @Before
    fun setUp() {
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    /**
     * The accounts travel as a serializable ArrayList inside a bundle under BUNDLE_NAME, keyed by
     * ACCOUNT_N0. The screen lists exactly these two on creation.
     */
    private fun open() = Robolectric.buildActivity(AccountSelectorActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AccountSelectorActivity::class.java).putExtra(AccountSelectorActivity.BUNDLE_NAME,
            Bundle().apply {
                putSerializable(AccountSelectorActivity.ACCOUNT_N0, arrayListOf(
                    SecurityAccountsList("PEA", "0001234"), SecurityAccountsList(null, "0005678")))
            })).setup().get()

    @Test
    fun theAccountsOfThePortfolioAreListedAndOkWithoutAChoiceKeepsTheScreen() {
        val selector = open()

        val list = selector.findViewById<ListView>(R.id.accountno_list)
        // A ListView makes no child rows until laid out, so populateItems has the shadow build
        // them before getChildAt is called.
        shadowOf(list).populateItems()
        assertEquals(2, list.adapter.count)
        // A labelled account shows label, hyphen, number, as in "PEA-0001234". With a null label
        // only the number "0005678" appears, with no hyphen.
        assertEquals("PEA-0001234", list.getChildAt(0).findViewById<TextView>(R.id.acc_sorting_label).text.toString())
        assertEquals("0005678", list.getChildAt(1).findViewById<TextView>(R.id.acc_sorting_label).text.toString())

        selector.findViewById<android.view.View>(R.id.account_selector_ok).performClick()
        // OK with no account chosen does not finish the screen.
        assertFalse(selector.isFinishing)

        selector.findViewById<android.view.View>(R.id.account_selector_close).performClick()
        assertTrue(selector.isFinishing)
    }
}
