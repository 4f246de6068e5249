/*
 * Checks the payment link screens and the error screen. next() polls the main looper for up to 10
 * seconds until an activity starts another one, and returns that intent or null. shown() builds
 * PispErrorActivity from an intent and waits until its ViewFlipper shows child 0. It then returns
 * the title and message texts in that order. The link test launches the account screen twice with
 * the same link: first with the default session, then after raising the session to password level.
 * It feeds the resulting error intent into shown().
 */
package net.norvemex.mescomptes.pisp

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.widget.ViewFlipper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.SecurityLevel
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.pisp.accounts.PispAccountActivity
import net.norvemex.mescomptes.pisp.error.PispErrorActivity
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The PISP payment screens: a payment link opens the account screen, and each failure shows the error screen with its own title and message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PispScreensTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    /**
     * If child 0 never shows within 10 seconds, the texts are read anyway and the list comparison
     * reports what was shown.
     */
    private fun shown(intent: Intent): List<String> {
        val activity = Robolectric.buildActivity(PispErrorActivity::class.java, intent).setup().get()
        val flipper = activity.findViewById<ViewFlipper>(R.id.pispErrorViewFlipper)
        val deadline = System.currentTimeMillis() + 10_000
        while (flipper.displayedChild != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Mapped in this order, so callers compare against [title, message].
        return listOf(R.id.pispErrorTitleTextView, R.id.pispErrorMessageTextView).map { activity.findViewById<TextView>(it).text.toString() }
    }

    @Before
    fun start() {
        app.start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Returns null after 10 seconds; callers use !!, so a screen that starts nothing fails there.
     */
    private fun next(activity: android.app.Activity): Intent? {
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        return next
    }

    @Test
    fun `a payment link asks first for the password, then without its request id leads to the technical error screen`() {
        // The link carries only an x parameter, no request id.
        val link = PispAccountActivity.createIntent(app, "https://pay.example/pisp?x=1")
        // The first launch runs with the session as set in start(), and the screen asks for the
        // password.
        val unverified = next(Robolectric.buildActivity(PispAccountActivity::class.java, link).setup().get())
        assertEquals(VerifyPasswordActivity::class.java.name, unverified!!.component!!.className)

        // Keeps the same profile and only raises the security level to PASSWORD.
        AppComponentHolder.component.sessionStore.setStatus(Session(AppComponentHolder.component.sessionStore.profile, level = SecurityLevel.PASSWORD))
        // A new account activity with the same link now goes straight to the error screen.
        val failed = next(Robolectric.buildActivity(PispAccountActivity::class.java, link).setup().get())
        assertEquals(PispErrorActivity::class.java.name, failed!!.component!!.className)
        // The intent the account screen started is rendered, so the check covers what the user
        // would actually see.
        assertEquals(listOf("Service indisponible", app.getString(R.string.pisp_error_technical_message)), shown(failed))
    }

    @Test
    fun `a cancelled payment and a technical failure each show their title and message`() {
        // The cancellation title and message both come from resources.
        assertEquals(listOf(app.getString(R.string.pisp_error_cancellation_title), app.getString(R.string.pisp_error_cancellation_message)),
            shown(PispErrorActivity.cancellationIntent(app)))
        // The technical title is compared as a literal, and the message is read from resources.
        assertEquals(listOf("Service indisponible", app.getString(R.string.pisp_error_technical_message)),
            shown(PispErrorActivity.technicalIntent(app)))
        // Pins the cancellation title resource to its literal text as well.
        assertEquals("Virement annulé", app.getString(R.string.pisp_error_cancellation_title))
    }
}
