/*
 * Starts DialogActivity from the intent createIntent builds with a title, message and button
 * label. It then reads the AlertDialog that Robolectric last recorded, checks each text, and
 * checks that pressing the button finishes the activity.
 */
package net.norvemex.mescomptes

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * A message shown from outside a screen: the dialog screen shows the title, message and close button it was given,
 * and closes with the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class DialogActivityTest {

    @Test
    fun `the dialog shows its texts and closing it closes the screen`() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(DialogActivity::class.java,
            DialogActivity.createIntent(app, "Mise à jour", "Une nouvelle version est disponible.", "Fermer")).setup().get()

        // The dialog shown during setup(), cast to the AppCompat AlertDialog to reach its views
        // and buttons.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Une nouvelle version est disponible.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The title is found by R.id.alertTitle, the id the AppCompat dialog layout gives its
        // title.
        assertEquals("Mise à jour", dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals("Fermer", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main looper's pending work so the dismissal reaches the activity before
        // isFinishing is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
