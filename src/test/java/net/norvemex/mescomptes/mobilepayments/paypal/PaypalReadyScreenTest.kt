/*
 * Checks that the PayPal confirmation screen's button and its back key each open HomeActivity on
 * the dashboard item and finish the screen. nextScreen polls the main looper until a started
 * intent is recorded, then removes it and returns it. Each path builds its own activity with open.
 */
package net.norvemex.mescomptes.mobilepayments.paypal

import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.home.HomeActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The end of linking cards to PayPal: the confirmation screen's button and the back key both land on the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PaypalReadyScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The session profile is set before either screen is built.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /** The screen [screen] opens, once the app's password check (which every start goes through) lets it. */
    private fun nextScreen(screen: PaypalReadyActivity): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shadowOf(screen).nextStartedActivity
    }

    private fun open() = Robolectric.buildActivity(PaypalReadyActivity::class.java, PaypalReadyActivity.newIntent(app)).setup().get()

    @Test
    fun `the confirmation's button and the back key both open the dashboard and close the screen`() {
        val continued = open()
        // Reached through the activity's view binding, not by view id.
        continued.binding.confirmedButton.performClick()
        val home = nextScreen(continued)!!
        // Both the target class and the EXTRA_ITEM extra are compared in one list, so a failure
        // shows both values together.
        assertEquals(listOf(HomeActivity::class.java.name, DrawerMenuItem.DASHBOARD), listOf(home.component!!.className, home.getSerializableExtra("EXTRA_ITEM")))
        assertTrue(continued.isFinishing)

        // A new instance, since the first one is already finishing after its button tap.
        val back = open()
        // The back key is expected to lead to the same dashboard as the button.
        back.onBackPressed()
        assertEquals(DrawerMenuItem.DASHBOARD, nextScreen(back)!!.getSerializableExtra("EXTRA_ITEM"))
        assertTrue(back.isFinishing)
    }
}
