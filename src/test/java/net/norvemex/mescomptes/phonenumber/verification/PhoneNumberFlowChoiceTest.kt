/*
 * Checks that opening the mobile number from the profile starts the new flow when ANR_MAIL_V2 is 1
 * and the older one when it is 0. Each test starts the host application and puts a profile in the
 * session store. openedWith sets the flag, builds a fresh router activity and polls the main
 * looper until the router starts another activity. It then checks that the router is finishing and
 * returns the started class name.
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.phonenumber.router.PhoneNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening the mobile number from the profile: the ANR mail v2 flag picks the new (e-mail, card, post) flow or the older one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PhoneNumberFlowChoiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Returns null if nothing was started within 10 seconds. The finishing check still runs first
     * and fails on its own.
     */
    private fun openedWith(anrMailV2: Int): String? {
        // The flag is written on the app component's flipper before the router is built, so the
        // router reads the new value.
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.ANR_MAIL_V2, anrMailV2)
        // setup() drives the activity through create, start and resume before polling begins.
        val activity = Robolectric.buildActivity(PhoneNumberRouterActivity::class.java, PhoneNumberRouterActivity.createIntent(app)).setup().get()
        // The router's state is read off the main thread, then its screen starts the flow on a later frame.
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // When no intent has been started yet, null.also sleeps 20 ms and yields null, so the
            // loop goes on. A found intent ends the loop without sleeping.
            started = shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(20) }
        }
        // The router must close itself whichever flow it starts.
        assertTrue(activity.isFinishing)
        return started?.component?.className
    }

    @Test
    fun `the flag on opens the new flow, off the older one, and the router closes`() {
        // Both flag values are tried in one test, each with its own router activity, starting with
        // 1.
        assertEquals(PhoneNumberNewActivity::class.java.name, openedWith(1))
        assertEquals(PhoneNumberActivity::class.java.name, openedWith(0))
    }
}
