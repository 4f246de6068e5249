/*
 * Drives the confirmation shown after a second profile is added, from the confirm button to the
 * end of the logout. The component is built and a user is put in the session before the screen is
 * created. Clicking confirm shows an alert, and its positive button swaps the alert for a progress
 * dialog. The test then polls until that dialog closes, and checks that reading the session's
 * profile now fails.
 */
package net.norvemex.mescomptes.multiprofile

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The confirmation shown once a second profile was added: confirming asks to log in to the other profile, which logs
 * the current profile out behind a progress dialog (the app's restart that follows is not checked: see the report).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MultiProfileConfirmationActivityTest {

    @Test
    fun `confirming logs the current profile out`() {
        val app = RuntimeEnvironment.getApplication()
        (app as ScreenHostApplication).start()
        // The store is kept before the logout so that the same instance can be checked afterwards.
        val session = AppComponentHolder.component.sessionStore
        session.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        val activity = Robolectric.buildActivity(MultiProfileConfirmationActivity::class.java,
            MultiProfileConfirmationActivity.createIntent(app)).setup().get()

        assertEquals("Profil ajouté", activity.findViewById<TextView>(R.id.titleText).text.toString())
        activity.findViewById<Button>(R.id.confirmButton).performClick()
        // The confirm button's question is expected to be the latest dialog, and its text is read
        // from the platform's android.R.id.message view.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Connectez-vous à votre autre profil pour terminer.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One pass of the looper runs the positive button's work, so the progress dialog is
        // already the latest dialog when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val progress = ShadowDialog.getLatestDialog()
        // Checks that a new dialog became the latest, not that the question was dismissed.
        assertNotSame("a progress dialog replaces the question", dialog, progress)
        // Polls for up to 10 s, running the looper each 20 ms, until the progress dialog closes.
        val deadline = System.currentTimeMillis() + 10_000
        while (progress.isShowing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertFalse("the logout ends", progress.isShowing)
        // After the logout, reading the profile throws rather than returning null, so the test
        // checks for a failure.
        assertTrue("the session's user is gone", runCatching { session.profile }.isFailure)
    }
}
