/*
 * Starts the app, stores a profile whose customName is "Jeanne", and builds
 * DisplayConnectedUserActivity around a target Intent carrying a "link" extra. The latest dialog's
 * message must name the custom name, not "M. Martin". Clicking the positive button must lead to
 * the target being started with its extra intact, and to the screen finishing.
 */
package net.norvemex.mescomptes.user

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.splashscreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A link opened while a user is connected: the screen says which user the link applies to, then follows the link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class DisplayConnectedUserActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The "link" extra is the value checked at the end to show that the started intent is this
     * target.
     */
    private val target = Intent(app, SplashActivity::class.java).putExtra("link", "https://bank.example/keypass")

    @Test
    fun `the connected user is named before the link is followed`() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART, customName = "Jeanne")
        val screen = Robolectric.buildActivity(DisplayConnectedUserActivity::class.java,
            DisplayConnectedUserActivity.newIntent(app, target)).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Vous êtes connecté en tant que Jeanne.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Drains the main looper every 10 ms for up to ten seconds until an activity start is
        // recorded; nextStartedActivity removes what it returns, so each intent is seen once.
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
        }

        // The ?. turns a timeout into a failed comparison with null instead of an exception.
        assertEquals("https://bank.example/keypass", started?.getStringExtra("link"))
        assertTrue(screen.isFinishing)
    }
}
