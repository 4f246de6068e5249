/*
 * Starts the ScreenHostApplication, gives the session a profile and registers in the scope manager
 * a PispComponent built as a JDK dynamic proxy whose every method returns null, so a payment
 * appears to wait for its code. OtpRouter is then launched on an SMS code link, and right after
 * setup the SMS validation screen must have been started and the router must be finishing, without
 * any looper idling.
 */
package net.norvemex.mescomptes.deeplink

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.validation.sms.PispSmsValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SMS code link: handed to the payment's running SMS validation screen, the loader then closing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OtpRouterTest {

    @Test
    fun `a code for a running payment validation opens its SMS screen and closes the loader`() {
        val app = RuntimeEnvironment.getApplication()
        (app as ScreenHostApplication).start()
        // The profile is set before the router is built, so the routing sees a user in session.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // A payment is waiting for its SMS code.
        AppComponentHolder.getComponent().scopeManager.putComponent(PispComponent::class.java,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PispComponent::class.java)) { _, _, _ -> null })

        // createIntent wraps the link for the router; the assertions that follow do not wait, so
        // the whole routing runs within setup.
        val router = Robolectric.buildActivity(OtpRouter::class.java, OtpRouter.createIntent(app, "https://bank.example/otp/123456")).setup().get()

        assertEquals(PispSmsValidationActivity::class.java.name, shadowOf(router).nextStartedActivity.component?.className)
        assertTrue(router.isFinishing)
    }
}
