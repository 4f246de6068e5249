/*
 * Opens the fingerprint activation screen under Robolectric with a chosen keyguard state and
 * customer profile, then checks which ViewFlipper child and switch state it settles on. Setup
 * makes the device report fingerprint hardware with one enrolled fingerprint, so only the keyguard
 * flag and the profile's fingerprintAuthentication differ between tests. The tests poll with a
 * ten-second cap instead of asserting straight after setup, idling the main looper so that posted
 * work can run.
 */
package net.norvemex.mescomptes.fingerprint

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.ViewFlipper
import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * The fingerprint settings screen opened: a phone without a secure lock screen is shown how to set one, a secured
 * phone shows the switch set as the customer's enrolment is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class FingerprintActivationScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Declaring the fingerprint feature and one default fingerprint leaves the keyguard and
        // the profile as the only inputs these tests vary.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setDefaultFingerprints(1)
    }

    private fun open(secured: Boolean, enrolled: FingerprintAuthentication?): FingerprintActivationActivity {
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsKeyguardSecure(secured)
        // The profile is stored in the session before the activity is built, so it is already in
        // place when the screen starts. The tests pass null for the customer without enrolment.
        AppComponentHolder.component.sessionStore.profile =
            User("0123456789", "M. Martin", null, ProfileType.PART, fingerprintAuthentication = enrolled)
        return Robolectric.buildActivity(FingerprintActivationActivity::class.java,
            FingerprintActivationActivity.createIntent(app)).setup().get()
    }

    /**
     * Polls for up to ten seconds, sleeping 20 ms and draining the main looper on each turn. On
     * timeout it returns silently, and the assertion that follows reports the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `an unsecured phone is shown the way to its security settings`() {
        val screen = open(secured = false, enrolled = null)
        val flipper = screen.findViewById<ViewFlipper>(R.id.fingerprintActivationViewFlipper)
        // On an unsecured phone the flipper must move to child 1. The second test shows that child
        // 0 is the one holding the switch.
        awaitUntil { flipper.displayedChild == 1 }
        assertEquals(1, flipper.displayedChild)

        screen.findViewById<View>(R.id.settingsButton).performClick()
        // The next started activity is popped and must carry Settings.ACTION_SECURITY_SETTINGS as
        // its action.
        awaitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `a secured phone shows the switch on for an enrolled customer`() {
        val screen = open(secured = true, enrolled = FingerprintAuthentication("DEV-0123456789", byteArrayOf(1), ByteArray(16)))
        val switch = screen.findViewById<CompoundButton>(R.id.fingerprintActivationSwitch)
        // The test waits for the switch to become enabled before reading isChecked, so checked
        // state is only read once the switch is usable.
        awaitUntil { switch.isEnabled }

        assertEquals(0, screen.findViewById<ViewFlipper>(R.id.fingerprintActivationViewFlipper).displayedChild)
        assertTrue(switch.isEnabled && switch.isChecked)
    }
}
