/*
 * Checks that the protection status dialog shows the text set before show() and that a click on
 * its close icon dismisses it. It runs on a FragmentActivity under Robolectric so the dialog has a
 * window to attach to.
 */
package com.brataza.cci.mobile.module.intelligentorder.components

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job: read why an order's protection has its status, then close the information (protection status dialog). */
@RunWith(RobolectricTestRunner::class)
class ProtectionStatusDialogTest {

    @Test
    fun theDialogShowsItsTextAndTheCloseIconDismissesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ProtectionStatusDialog(activity)

        dialog.setContentText("Protection active jusqu'au 31/12")
        dialog.show()

        assertTrue(dialog.isShowing)
        assertEquals("Protection active jusqu'au 31/12", dialog.tvContent.text.toString())
        dialog.ivClose.performClick()
        assertFalse(dialog.isShowing)
    }
}
