/*
 * Shows each portfolio warning dialog on a FragmentActivity under Robolectric and reads the latest
 * AlertDialog back through its shadow. The fallen-value test compares the title, message and OK
 * label with their string resources. It then clicks OK and checks that the listener receives
 * BUTTON_POSITIVE and that the dialog is no longer showing. The non-liquid test checks only its
 * own title and message, with a null listener.
 */
package com.brataza.cci.mobile.module.accountsv2.helper

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import fr.lorveto.android.common.cci.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job: be warned on the portfolio that a position has fallen in value or is not liquid, and acknowledge it (portfolio warning dialogs). */
@RunWith(RobolectricTestRunner::class)
class PortfolioErrorDialogHelperTest {

    @Test
    fun theFallenValueWarningShowsItsTitleAndMessageAndOkCallsTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked = -1

        PortfolioErrorDialogHelper.showFallenValueWarningDialog(activity) { _, which -> clicked = which }

        // getLatestAlertDialog returns the dialog Robolectric saw shown last. The cast gives
        // access to getButton.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val shown = shadowOf(dialog)
        assertEquals(activity.getString(R.string.cci_acc_portfolio_alert_fallen_value_title), shown.title.toString())
        assertEquals(activity.getString(R.string.cci_acc_portfolio_alert_msg_fallen_value), shown.message.toString())
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(activity.getString(R.string.cci_acc_portfolio_alert_msg_ok), ok.text.toString())
        ok.performClick()
        // Idling the main looper runs any work the click posted before the listener result and
        // dialog state are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theNonLiquidWarningShowsItsOwnTitleAndMessage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // A null listener is accepted here; no button is pressed in this test.
        PortfolioErrorDialogHelper.showNonLiquidValueWarningDialog(activity, null)

        val shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(activity.getString(R.string.cci_acc_portfolio_alert_non_liquid_value_title), shown.title.toString())
        assertEquals(activity.getString(R.string.cci_acc_portfolio_alert_msg_non_liquid_value), shown.message.toString())
    }
}
