/*
 * Checks the enrolment prompt activity: which key pass activity its continue button starts, by the
 * NEW_KEYPASS flag state, and what back does through the retention AlertDialog. `open` sets the
 * flag before building each activity, so each screen sees the state given in its own call. After a
 * dialog button is clicked, the main looper is idled before the started activity or finishing is
 * checked.
 */
package net.norvemex.mescomptes.keypass.enrolboost

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The key pass enrolment prompt after login: continuing opens the key pass enrolment (the 2022 one or the older,
 * by flag); leaving goes through the retention dialog, whose "later" closes the prompt and "activate" enrols.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class EnrolBoostScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Set after the start, since the session store belongs to the component that the start
        // sets up.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    private fun open(newKeyPass: Int): EnrolBoostActivity {
        // 1 turns the flag on and 0 turns it off; this is set before the build so the screen's
        // `setup()` sees it.
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.NEW_KEYPASS_2022, newKeyPass)
        return Robolectric.buildActivity(EnrolBoostActivity::class.java, EnrolBoostActivity.newIntent(app)).setup().get()
    }

    @Test
    fun `continuing opens the 2022 key pass enrolment when its flag is on, the older one otherwise`() {
        val withNew = open(newKeyPass = 1)
        withNew.findViewById<View>(R.id.enrolBoostContinueButton).performClick()
        // Read before the second screen's click, so the next started intent is the one from the
        // flag-on screen.
        val opened = shadowOf(withNew).nextStartedActivity.component?.className
        val withOld = open(newKeyPass = 0)
        withOld.findViewById<View>(R.id.enrolBoostContinueButton).performClick()

        assertEquals(KeypassRewriteNotEnrolledActivity::class.java.name, opened)
        // With the flag at 0, continuing starts the older key pass activity.
        assertEquals(KeyPassFragmentActivity::class.java.name, shadowOf(withOld).nextStartedActivity.component?.className)
    }

    @Test
    fun `back asks to stay, then later closes the prompt and activate opens the enrolment`() {
        val screen = open(newKeyPass = 1)

        screen.onBackPressed()
        // The most recently shown dialog, which is the one back just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Back alone does not finish the screen while the dialog asks.
        assertFalse(screen.isFinishing)
        // The positive button is "activate"; it starts the enrolment.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the tasks the click posted, so the start is recorded before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeypassRewriteNotEnrolledActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // A second back opens a new dialog, and `getLatestDialog` on the next line picks that one.
        screen.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The negative button, "later", finishes the prompt.
        assertTrue(screen.isFinishing)
    }
}
