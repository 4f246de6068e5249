/*
 * Before each test, starts the host application and sets a private-customer profile. The test then
 * checks that both the confirm button and back start an intent whose component and EXTRA_ITEM
 * match the login feature's home intent for PROFILE_AND_PARAMETER. Starts happen off the main
 * thread, so `nextStarted` polls until an intent appears. The confirmation activity must not
 * finish.
 */
package net.norvemex.mescomptes.keypass.confirmation

import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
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
 * The key pass confirmation: its button and back both open the home screen at the profile and parameters section,
 * and the screen stays (back never finishes it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class KeypassConfirmationScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Set after the application starts, because the store comes from the component that the
        // start sets up.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    @Test
    fun `the button and back open the profile and parameters section of the home screen`() {
        val screen = Robolectric.buildActivity(KeypassConfirmationActivity::class.java,
            Intent(app, KeypassConfirmationActivity::class.java)).setup().get()
        // Built by the same login feature, so only its component and the EXTRA_ITEM extra are
        // compared, not the whole intent.
        val home = AppComponentHolder.component.getLoginFeature()
            .getHomeIntentForItem(app, DrawerMenuItem.PROFILE_AND_PARAMETER, null)

        screen.binding.confirmButton.performClick()
        // The `!!` fails here if nothing was started within `nextStarted`'s five seconds.
        val byButton = nextStarted(screen)!!
        screen.onBackPressed()
        // `nextStartedActivity` removes the intent it returns, so this poll sees only what back
        // started, not the button's intent again.
        val byBack = nextStarted(screen)!!

        // The label is compared as the French text from resources.
        assertEquals("Terminer", screen.binding.confirmButton.text.toString())
        for (opened in listOf(byButton, byBack)) {
            assertEquals(home.component, opened.component)
            assertEquals(DrawerMenuItem.PROFILE_AND_PARAMETER, opened.getSerializableExtra("EXTRA_ITEM"))
        }
        // Neither action finishes the confirmation screen.
        assertFalse(screen.isFinishing)
    }

    /** The start goes through the password check's executor and back to the main thread. */
    private fun nextStarted(screen: android.app.Activity): Intent? {
        // Five-second deadline. The sleep gives the background work time to run, and `idle()` runs
        // whatever it posted to the main looper.
        val until = System.currentTimeMillis() + 5_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(screen).nextStartedActivity
        }
        // Null if the deadline passed without a start.
        return started
    }
}
