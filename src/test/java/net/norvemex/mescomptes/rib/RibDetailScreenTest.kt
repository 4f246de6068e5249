/*
 * Two Robolectric tests build RibDetailActivity under ScreenHostApplication once the shared setup
 * has put a profile in the session store. The first starts it with createIntent's account id and
 * name, reads the name label, then runs the main looper until the RIB ViewFlipper leaves child 2
 * and expects child 1. The second starts it from a bare Intent with no extras and clicks through
 * the dialog it shows until the activity is finishing.
 */
package net.norvemex.mescomptes.rib

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The RIB screen of an account, started as the account screen starts it, through the main component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class RibDetailScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // This runs after the host application's start() and before each test builds its activity,
        // so the profile is already in the session store when setup() runs the screen's onCreate.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    @Test
    fun `the screen names the account, and with no bank to answer it shows the error in place of the RIB`() {
        val activity = Robolectric.buildActivity(RibDetailActivity::class.java,
            RibDetailActivity.createIntent(app, "C-0001", "Compte courant")).setup().get()
        val flipper = activity.findViewById<ViewFlipper>(R.id.ribViewFlipper)

        assertEquals("Compte courant", activity.findViewById<TextView>(R.id.accountNameTextView).text.toString())
        val deadline = System.currentTimeMillis() + 10_000
        // Results reach the screen as tasks on the paused main looper, so each pass sleeps 20 ms
        // and then idles the looper to run them. The wait stops after at most about 500 passes (10
        // 000 ms / 20 ms), and the assertion below then fails if child 2 is still shown.
        while (flipper.displayedChild == 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, flipper.displayedChild)
    }

    @Test
    fun `started without its account, the screen says so in a dialog whose button closes it`() {
        val activity = Robolectric.buildActivity(RibDetailActivity::class.java, Intent(app, RibDetailActivity::class.java)).setup().get()

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // android.R.id.button1 is the AlertDialog positive button, and the click's work is only
        // run by the looper idle on the next line.
        dialog.findViewById<Button>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
