/*
 * Opens the profile's transfer screen under Robolectric, with the host application started and a
 * PART profile in session before each test. `open` sets the instant and international transfer
 * feature states and then builds the activity. `awaitUntil` pumps the main looper until a start or
 * a dialog appears. Each test clicks an entry and checks either the settings screen started or the
 * message of the latest dialog.
 */
package net.norvemex.mescomptes.profile.transfer

import android.os.Looper
import android.widget.TextView
import fr.lorveto.android.common.StringResources
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.profile.instanttransfer.settings.InstantTransferSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The transfer settings of the profile: its instant and international transfer entries open their settings, or say why they cannot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class ProfileTransferScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both the host application's start and the session profile must be in place before `open`
     * reads `AppComponentHolder`.
     */
    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Feature states are set before the activity is built, so they are in place when the screen is
     * created. Tests pass 0 to get the disabled message, 1 for the instant entry to open its
     * settings, and 2 for the feature not under test.
     */
    private fun open(instant: Int, international: Int): ProfileTransferActivity {
        AppComponentHolder.component.featureFlipper.setFeatureState(FeatureFlag.OPTION_INSTANT_TRANSFER, instant)
        AppComponentHolder.component.featureFlipper.setFeatureState(FeatureFlag.INTERNATIONAL_TRANSFER, international)
        return Robolectric.buildActivity(ProfileTransferActivity::class.java).setup().get()
    }

    /**
     * Polls every 20 ms while idling the main looper, for up to ten seconds. It returns silently
     * on timeout, leaving the following assertion to fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Waits until the latest dialog is showing, then reads its standard message view.
     */
    private fun dialogMessage(): String {
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun `the instant transfer entry opens its settings when the option is on, and says the option is off otherwise`() {
        val on = open(instant = 1, international = 2)
        on.findViewById<android.view.View>(R.id.instantTransfer).performClick()
        // The click's start may only be queued after looper work, hence the wait before reading
        // it.
        awaitUntil { shadowOf(on).peekNextStartedActivity() != null }
        assertEquals(InstantTransferSettingsActivity::class.java.name, shadowOf(on).nextStartedActivity.component!!.className)

        val off = open(instant = 0, international = 2)
        off.findViewById<android.view.View>(R.id.instantTransfer).performClick()
        // A disabled instant transfer shows the shared feature-disabled error message.
        assertEquals(ErrorMapper(app).featureDisabledError().message, dialogMessage())
    }

    @Test
    fun `the international transfer entry says the option is unavailable while the feature is off`() {
        val activity = open(instant = 2, international = 0)
        // The international entry is clicked through its included layout's id.
        activity.findViewById<android.view.View>(R.id.includeInternationalTransfer).performClick()

        // A disabled international transfer shows its own unavailable string, not the shared
        // disabled error.
        assertEquals(app.getString(StringResources.internationalTransferUnavailable), dialogMessage())
    }
}
