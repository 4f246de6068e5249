package net.norvemex.mescomptes.keypass.enrollment.confirmation

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The last step of the first key pass's enrolment: it says the key is active, and its button (like back) opens the
 * home screen at the profile and parameters section instead of going back to the enrolment steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class KeypassEnrollmentConfirmationScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    @Test
    fun `confirming opens the profile and parameters section of the home screen`() {
        val screen = Robolectric.buildActivity(KeypassEnrollmentConfirmationActivity::class.java,
            KeypassEnrollmentConfirmationActivity.createIntent(app)).setup().get()
        val home = AppComponentHolder.component.getLoginFeature()
            .getHomeIntentForItem(app, DrawerMenuItem.PROFILE_AND_PARAMETER, null)

        screen.findViewById<TextView>(R.id.confirmationButton).performClick()
        val opened = nextStarted(screen)!!
        screen.onBackPressed()

        assertEquals("Votre Clé Digitale est activée sur cet appareil.",
            screen.findViewById<TextView>(R.id.keypassEnrollmentConfirmationTextView).text.toString())
        assertEquals(home.component, opened.component)
        assertEquals(home.component, nextStarted(screen)!!.component)
        assertFalse(screen.isFinishing)
    }

    /** The start goes through the password check's executor and back to the main thread. */
    private fun nextStarted(screen: android.app.Activity): Intent? {
        val until = System.currentTimeMillis() + 5_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(screen).nextStartedActivity
        }
        return started
    }
}
