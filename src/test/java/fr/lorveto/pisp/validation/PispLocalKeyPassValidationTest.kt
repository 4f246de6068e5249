package fr.lorveto.pisp.validation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.pisp.error.PispErrorActivity
import net.norvemex.mescomptes.pisp.validation.localkeypass.PispLocalKeyPassValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A PISP payment approved with the key pass of this phone: the key pass opens for the transaction; when the key pass is
 * left the payment is cancelled, when it approves the bank is asked (here it does not answer: technical error screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PispLocalKeyPassValidationTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Before
    fun start() {
        app.start()
        val store = AppComponentHolder.component.sessionStore
        store.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        store.setStatus(Session(store.profile, level = SecurityLevel.PASSWORD))
    }

    private fun next(activity: Activity): Intent? {
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        return next
    }

    /** Opens the screen for TX-5 and gives back the key pass screen's answer [result]; returns the screen opened next. */
    private fun keyPassAnswers(result: Int): Pair<Intent?, Intent?> {
        val screen = Robolectric.buildActivity(PispLocalKeyPassValidationActivity::class.java,
            PispLocalKeyPassValidationActivity.createIntent(app, "TX-5")).setup().get()
        val keyPass = next(screen)
        shadowOf(screen).receiveResult(keyPass, result, null)
        return keyPass to next(screen)
    }

    /** The error screen is told its kind in its one extra of its own (the app adds extra_rc to every screen it opens). */
    private fun same(expected: Intent, actual: Intent?) =
        assertEquals(expected.component to "${expected.extras!!.get("PARAM#1")}", actual?.component to "${actual?.extras?.get("PARAM#1")}")

    @Test
    fun `the key pass opens for the transaction, and leaving it cancels the payment`() {
        val (keyPass, next) = keyPassAnswers(Activity.RESULT_CANCELED)
        assertEquals(KeypassRewriteBaseActivity::class.java.name to "TX-5", keyPass!!.component!!.className to keyPass.getStringExtra("#PARAM02"))
        same(PispErrorActivity.cancellationIntent(app), next)
    }

    @Test
    fun `an approval the bank does not confirm ends on the technical error screen`() {
        same(PispErrorActivity.technicalIntent(app), keyPassAnswers(Activity.RESULT_OK).second)
    }

    @Test
    fun `turning the phone while the key pass is open does not open a second key pass`() {
        val controller = Robolectric.buildActivity(PispLocalKeyPassValidationActivity::class.java,
            PispLocalKeyPassValidationActivity.createIntent(app, "TX-5")).setup()
        val keyPass = next(controller.get())

        controller.recreate()
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(KeypassRewriteBaseActivity::class.java.name, keyPass?.component?.className)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }
}
