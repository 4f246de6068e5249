/*
 * Launches the check scan onboarding activity in the ScreenHostApplication with a session profile,
 * then waits for its root ViewFlipper to show its first child. That child holds the labels, which
 * here equal their keys because no label service answers. Clicking the close text view must finish
 * the activity.
 */
package net.norvemex.mescomptes.demat.check.onboarding

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The check scan onboarding screen: it shows the sending steps with the bank's labels, and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CheckScanOnboardingScreenTest {

    @Test
    fun `the onboarding shows its labels once loaded and closes on demand`() {
        val app = RuntimeEnvironment.getApplication()
        (app as ScreenHostApplication).start()
        // Set before the activity is built, so the screen starts with a user in session.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        val screen = Robolectric.buildActivity(GreenCheckScanOnboardingActivity::class.java,
            GreenCheckScanOnboardingActivity.createIntent(app)).setup().get()

        // the screen's root is its flipper
        val flipper = screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ViewFlipper
        val deadline = System.currentTimeMillis() + 10_000
        // Alternates short sleeps with main looper idling for up to ten seconds; if time runs out,
        // the next assertion fails.
        while (flipper.displayedChild != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // no label service answers here: each label falls back to its key
        assertEquals(0, flipper.displayedChild)
        assertEquals("app.sdc.onboarding.envoyez", screen.findViewById<TextView>(R.id.sendTextView).text.toString())
        assertEquals("app.sdc.onboarding.adresse", screen.findViewById<TextView>(R.id.sendAddressTextView).text.toString())
        // The screen stays open until it is closed.
        assertFalse(screen.isFinishing)

        // performClick runs the listener synchronously, so isFinishing can be read at once.
        screen.findViewById<View>(R.id.closeOnboardingTextView).performClick()
        assertTrue(screen.isFinishing)
    }
}
