/*
 * Builds the popup's intent with its newIntent factory and starts the activity. It then reads the
 * message of the AlertDialog the activity shows, presses the dialog's positive button and checks
 * that the activity finishes.
 */
package net.norvemex.mescomptes.notifications

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BnpNotificationPopupActivityTest {

    @Test
    fun `the popup shows the notification and closes with its dialog`() {
        val intent = BnpNotificationPopupActivity.newIntent(
            RuntimeEnvironment.getApplication(), R.string.common_close_upper, "Votre carte est prête"
        )
        // setup() takes the activity through create, start and resume, so the dialog already
        // exists when getLatestDialog reads it.
        val activity = Robolectric.buildActivity(BnpNotificationPopupActivity::class.java, intent).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Votre carte est prête", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
