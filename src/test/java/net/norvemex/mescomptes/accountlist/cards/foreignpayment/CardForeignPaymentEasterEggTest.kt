/*
 * Starts the host application, gives the session a personal profile at fingerprint security level,
 * opens the foreign payment screen for a card number and presses continue. It then waits for the
 * next started activity and checks that it is the password check with the foreign payment caption.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment

import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.ui.view.LoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The foreign payment zones screen reached by a long press: its zones are sent only after the password check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CardForeignPaymentEasterEggTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Test
    fun `continue after a fingerprint login asks the password with the foreign payment prompt`() {
        app.start()
        val session = AppComponentHolder.component.sessionStore
        session.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Sets the account's security level to fingerprint, the login case this test covers.
        session.setStatus(session.account.copy(level = SecurityLevel.FINGERPRINT))
        val activity = Robolectric.buildActivity(CardForeignPaymentEasterEggActivity::class.java,
            CardForeignPaymentEasterEggActivity.newIntent(app, "4970123412341234")).setup().get()

        // The click goes to the inner button of the LoadingButton.
        activity.findViewById<LoadingButton>(R.id.continueButton).innerButton.performClick()
        // Polls for up to 10 s, idling the main looper every 20 ms so that work posted back to it
        // runs; on timeout the loop ends and assertNotNull fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("a screen was started", started)
        assertEquals(VerifyPasswordActivity::class.java.name, started.component!!.className)
        // The extra defaults to 0 when absent, so a missing caption fails this comparison.
        assertEquals(R.string.verify_password_security_card_foreign_payment, started.getIntExtra("caption_res_id", 0))
    }
}
