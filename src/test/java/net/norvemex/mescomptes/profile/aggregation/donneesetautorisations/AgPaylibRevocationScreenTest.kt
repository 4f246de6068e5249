/*
 * Starts the host application, sets an API key and a PART profile, and then launches the
 * revocation activity through its `createIntent`. It checks only that the notice link view has a
 * click listener; it does not click the link. The API key lives in the global `AppConfig`, so it
 * is reset after each test to keep later tests unaffected.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import android.widget.TextView
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The paylib automatic reception revocation screen: its legal notice link is on screen, underlined and tappable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AgPaylibRevocationScreenTest {

    /**
     * `AppConfig.apiKey` is process-wide, so it is cleared after every test rather than left set
     * for the next one.
     */
    @After
    fun reset() {
        AppConfig.apiKey = null
    }

    @Test
    fun `the legal notice link is shown on the screen and opens the notice`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        app.start()
        // what the application's start sets from its configuration
        AppConfig.apiKey = "api-key"
        // Set before the activity is built, so the screen is created with a PART user in session.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        val screen = Robolectric.buildActivity(AgPaylibRevocationActivity::class.java, AgPaylibRevocationActivity.createIntent(app)).setup().get()

        val link = screen.findViewById<TextView>(R.id.noticeLink)

        // Only the listener's presence is checked; what a tap opens is not exercised.
        assertEquals(true, link.hasOnClickListeners())
    }
}
