/*
 * Starts a screen from a MultiProfileConfirmationActivity host whose session has a given
 * SecurityLevel, then reads the intent that Robolectric records as started. With FINGERPRINT, the
 * RIB screen is expected to be replaced by VerifyPasswordActivity, carrying the RIB's prompt and
 * the original intent. With PASSWORD, and also for a screen outside the sensitive list or for the
 * exempted remote help screen, the intent started is the one asked for.
 */
package net.norvemex.mescomptes.password

import android.app.Activity
import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteHelpActivity
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.MultiProfileConfirmationActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The password check in front of sensitive screens: an authenticated screen that opens one (the RIB, the code change)
 * while the session was opened without the password goes through the password screen with that screen's prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PasswordCheckBeforeSensitiveScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built from the class name, so the RIB activity class is not imported. Only its component is
     * compared.
     */
    private val rib = Intent().setClassName(app, "net.norvemex.mescomptes.rib.RibDetailActivity")

    /**
     * Restarts the application state each time it is called and sets a PART profile whose account
     * status carries [level]. This lets one test build two hosts.
     */
    private fun host(level: SecurityLevel): Activity {
        (app as ScreenHostApplication).start()
        val session = AppComponentHolder.component.sessionStore
        session.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Only the level changes; the rest of the account status is copied.
        session.setStatus(session.account.copy(level = level))
        return Robolectric.buildActivity(MultiProfileConfirmationActivity::class.java,
            MultiProfileConfirmationActivity.createIntent(app)).setup().get()
    }

    /** Opens the screen from the host, as its code does, and returns the screen that was really started. */
    private fun open(host: Activity, target: Intent): Intent {
        host.startActivity(target)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper and checks every 20 ms, for up to 10 seconds, until a started
        // intent is recorded.
        while (shadowOf(host).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // nextStartedActivity consumes the recorded intent, so a later open() on the same host
        // sees only its own intent.
        return assertNotNullAnd(shadowOf(host).nextStartedActivity)
    }

    /**
     * Fails with this message when no intent was recorded, and otherwise returns the intent as
     * non-null.
     */
    private fun assertNotNullAnd(intent: Intent?): Intent = intent.also { assertNotNull("a screen was started", it) }!!

    @Test
    fun `a sensitive screen opened after a fingerprint login asks the password with its prompt`() {
        val started = open(host(SecurityLevel.FINGERPRINT), Intent(rib))

        assertEquals(VerifyPasswordActivity::class.java.name, started.component!!.className)
        // The prompt travels as a string resource id under caption_res_id, and the requested
        // intent under extra_target.
        assertEquals(R.string.verify_password_description_rib, started.getIntExtra("caption_res_id", 0))
        @Suppress("DEPRECATION")
        assertEquals(rib.component, started.getParcelableExtra<Intent>("extra_target")!!.component)
    }

    @Test
    fun `after a password login, and for screens not listed or exempted, the screen opens at once`() {
        assertEquals(rib.component, open(host(SecurityLevel.PASSWORD), Intent(rib)).component)

        val fingerprint = host(SecurityLevel.FINGERPRINT)
        val plain = Intent().setClassName(app, "net.norvemex.mescomptes.accountlist.AccountListActivity")
        // AccountListActivity is expected to open directly, even after a fingerprint login.
        assertEquals(plain.component, open(fingerprint, plain).component)
        val exempted = Intent(app, Af90KeyPassRemoteHelpActivity::class.java)
        assertEquals(exempted.component, open(fingerprint, exempted).component)
    }
}
