/*
 * Robolectric test of App2AppErrorActivity started through its cancellationIntent and
 * technicalIntent factories. shown builds the activity from an intent and runs the main looper
 * until the view flipper displays child 0. It then returns the title text and the message text, in
 * that order. The expected pairs are built from string resources, except the technical title,
 * which is compared as literal French text.
 */
package net.norvemex.mescomptes.app2app.aisp.error

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.widget.ViewFlipper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The App2App account-access error screen, started as the validation steps start it: each failure shows its own title and message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class App2AppErrorScreenTest {

    /**
     * Cast to ScreenHostApplication so the test can call start() on it.
     */
    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    /**
     * Builds a fresh activity for each intent, so the two checks do not share any screen state.
     */
    private fun shown(intent: Intent): List<String> {
        val activity = Robolectric.buildActivity(App2AppErrorActivity::class.java, intent).setup().get()
        val flipper = activity.findViewById<ViewFlipper>(R.id.app2AppErrorViewFlipper)
        val deadline = System.currentTimeMillis() + 10_000
        // Stops after 10 seconds even if child 0 is never shown; the texts are then read from
        // whatever state the views are in.
        while (flipper.displayedChild != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return listOf(R.id.app2AppErrorTitleTextView, R.id.app2AppErrorMessageTextView).map { activity.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun `a cancelled request and a technical failure each show their title and message`() {
        // The app is started and the profile set inside the test, because this class has no
        // @Before.
        app.start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)

        assertEquals(listOf(app.getString(R.string.fr_lorveto_app2app_error_title_cancellation), app.getString(R.string.fr_lorveto_app2app_error_message_cancellation)),
            shown(App2AppErrorActivity.cancellationIntent(app)))
        // The technical title is compared with its French text directly, while the message comes
        // from the resource.
        assertEquals(listOf("Service indisponible", app.getString(R.string.fr_lorveto_app2app_error_message_technical_error)),
            shown(App2AppErrorActivity.technicalIntent(app)))
        // Fixes the French text of the cancellation title resource, which the first comparison
        // reads only through the resource.
        assertEquals("Demande annulée", app.getString(R.string.fr_lorveto_app2app_error_title_cancellation))
    }
}
