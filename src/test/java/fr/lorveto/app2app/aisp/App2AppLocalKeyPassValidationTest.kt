package fr.lorveto.app2app.aisp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.app2app.aisp.DaggerApp2AppComponent
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivity
import net.norvemex.mescomptes.app2app.aisp.validation.localkeypass.App2AppLocalKeyPassValidationActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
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
 * An App2App account access approved with the key pass of this phone: the key pass opens for the transaction; leaving
 * it asks the bank to cancel the consent, an approval asks the bank to confirm it (here the bank does not answer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class App2AppLocalKeyPassValidationTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Before
    fun start() {
        app.start()
        val store = AppComponentHolder.component.sessionStore
        store.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        store.setStatus(Session(store.profile, level = SecurityLevel.PASSWORD))
        // The consent being approved, as the preparation step leaves it in the flow's session.
        val flow = AppComponentHolder.component.scopeManager.get(App2AppAispComponent::class.java) as DaggerApp2AppComponent.ComponentImpl
        (DaggerApp2AppComponent.ComponentImpl.getAppProvider(flow).get() as AispSession).apply { scaId = "sca-3"; jwsToken = "jws-3"; token = "tok-3" }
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

    /** Opens the screen for TX-8 and gives back the key pass screen's answer [result]; returns the key pass and the screen opened next. */
    private fun keyPassAnswers(result: Int): Pair<Intent?, Intent?> {
        val screen = Robolectric.buildActivity(App2AppLocalKeyPassValidationActivity::class.java,
            App2AppLocalKeyPassValidationActivity.newIntent(app, "TX-8")).setup().get()
        val keyPass = next(screen)
        shadowOf(screen).receiveResult(keyPass, result, null)
        return keyPass to next(screen)
    }

    /** The error screen is told its kind in its one extra of its own (the app adds extra_rc to every screen it opens). */
    private fun same(expected: Intent, actual: Intent?) =
        assertEquals(expected.component to "${expected.extras!!.get("PARAM#1")}", actual?.component to "${actual?.extras?.get("PARAM#1")}")

    @Test
    fun `the key pass opens for the transaction, and leaving it while the bank does not answer shows the technical error`() {
        val (keyPass, next) = keyPassAnswers(Activity.RESULT_CANCELED)
        assertEquals(KeypassRewriteBaseActivity::class.java.name to "TX-8", keyPass!!.component!!.className to keyPass.getStringExtra("#PARAM02"))
        same(App2AppErrorActivity.technicalIntent(app), next)
    }

    @Test
    fun `an approval the bank does not confirm ends on the technical error screen`() {
        same(App2AppErrorActivity.technicalIntent(app), keyPassAnswers(Activity.RESULT_OK).second)
    }

    @Test
    fun `turning the phone while the key pass is open does not open a second key pass`() {
        val controller = Robolectric.buildActivity(App2AppLocalKeyPassValidationActivity::class.java,
            App2AppLocalKeyPassValidationActivity.newIntent(app, "TX-8")).setup()
        val keyPass = next(controller.get())

        controller.recreate()
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(KeypassRewriteBaseActivity::class.java.name, keyPass?.component?.className)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }
}
