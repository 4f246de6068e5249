/*
 * Robolectric tests for the multi-profile interstitial. Each test starts the host application and
 * puts a PART customer in the session store. It then builds the activity from its own intent,
 * hands it a view model through display and drains the main looper. Finally it clicks the "later"
 * button. The two tests differ only in primaryDynamicParam: with "2" the click finishes the screen
 * at once, and with "5" it opens a confirmation dialog whose positive button finishes it.
 */
package net.norvemex.mescomptes.celebrus.interstitial

import android.os.Looper
import android.view.View
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialViewModel
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import android.widget.TextView
import android.widget.ViewFlipper

/** The interstitial that offers the second profile: its banner, and "later" asking first once the offer came often. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CelebrusInterstitialMultiProfileActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Runs after start(), so every test begins with the same PART customer in the session
        // store.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Every text is fixed, and only primaryDynamicParam changes between tests. The header text is
     * the one checked against celebrusInterstitialHeaderText.
     */
    private fun banner(primaryDynamicParam: String?) = InterstitialViewModel(
        "second-profile", null, null, null, "Ajoutez votre profil pro", "Un seul code pour vos deux profils",
        "Ajouter maintenant", "mescomptes://addSecondaryProfile", "Activer plus tard", null, primaryDynamicParam, null)

    private fun showBanner(primaryDynamicParam: String?): CelebrusInterstitialMultiProfileActivity {
        // setup() takes the activity through create, start and resume before display is called.
        val activity = Robolectric.buildActivity(CelebrusInterstitialMultiProfileActivity::class.java,
            CelebrusInterstitialMultiProfileActivity.newIntent(app)).setup().get()
        // display needs the controller, so the test fails here rather than inside display if it
        // was not built.
        assertNotNull(activity.controller)
        activity.display(banner(primaryDynamicParam))
        // Runs the work that display posted on the main looper, so the views are filled before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun `the banner shows its texts, and later closes the screen while the offer is new`() {
        val activity = showBanner("2")

        // Child 0 of the flipper is expected once the banner is shown.
        assertEquals(0, activity.findViewById<ViewFlipper>(R.id.celebrusInterstitialViewFlipper).displayedChild)
        assertEquals("Ajoutez votre profil pro", activity.findViewById<TextView>(R.id.celebrusInterstitialHeaderText).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.closeCelebrusWidgetButton).visibility)
        activity.findViewById<View>(R.id.celebrusButtonSeeLater).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing only turns true once the activity has called finish(), so this proves the
        // click closed the screen without any dialog.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `from the fifth showing, later asks for confirmation before closing`() {
        val activity = showBanner("5")

        activity.findViewById<View>(R.id.celebrusButtonSeeLater).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // With "5" the click must not close the screen yet; a dialog is expected instead.
        assertFalse(activity.isFinishing)
        // The cast fails the test if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The positive button confirms, and only then is the screen expected to finish.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
