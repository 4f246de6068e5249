/*
 * Tests the end-of-journey interstitial activity by building it with a journey name and placement,
 * then handing it a view model and draining the main looper so that the content is bound. The
 * first test follows a full banner: header and body texts, an action that starts the router
 * activity with the banner's path, and a later button. The second test passes only a header,
 * expects the optional views to be hidden, and closes the banner with the cross. Both ways out
 * finish the activity with RESULT_OK. The session profile is set in `start` before any activity is
 * built.
 */
package net.norvemex.mescomptes.celebrus.interstitial

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialViewModel
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.deeplink.RouterActivity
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

/** The banner Celebrus shows at the end of a journey: its texts, its action opening the offer's page, and its two ways out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CelebrusEndOfJourneyBannerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // A PART profile is put into the session store, which the activity reads as the signed-in
        // user.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    private fun show(banner: InterstitialViewModel): CelebrusInterstitialActivity {
        val activity = Robolectric.buildActivity(CelebrusInterstitialActivity::class.java,
            CelebrusInterstitialActivity.newIntent(app, "virement", "IP-END")).setup().get()
        // The view model is handed over directly rather than fetched, and the idle that follows
        // lets the view update run before any reads.
        activity.display(banner)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Polls every 20 ms for up to ten seconds and drains the main looper on each turn, because the
     * action's start does not happen within the click. On timeout the loop just ends, and the
     * following assertions then fail.
     */
    private fun awaitStarted(activity: Activity) {
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `the banner shows its texts, its action opens the offer's page and later closes it`() {
        // The positional arguments here line up with the checks: the fifth is the header, the
        // sixth the body, and the eighth the path given to the router.
        val activity = show(InterstitialViewModel("savings-offer", null, null, null, "Épargnez chaque mois", "Un virement permanent vers votre livret",
            "Je programme", "/fr/epargne/virement-permanent", "Plus tard", null, null, null))

        // Child 0 of the flipper holds the banner's content.
        assertEquals(0, activity.findViewById<ViewFlipper>(R.id.celebrusInterstitialViewFlipper).displayedChild)
        assertEquals("Épargnez chaque mois", activity.findViewById<TextView>(R.id.celebrusInterstitialHeaderText).text.toString())
        assertEquals("Un virement permanent vers votre livret", activity.findViewById<TextView>(R.id.celebrusInterstitialBodyText).text.toString())

        activity.findViewById<View>(R.id.CelebrusRebondButton).performClick()
        awaitStarted(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, started.component!!.className)
        // The path reaches the router under "extra-url" as it stands, without being resolved into
        // a full URL.
        assertEquals("/fr/epargne/virement-permanent", started.getStringExtra("extra-url"))

        activity.findViewById<View>(R.id.celebrusButtonSeeLater).performClick()
        assertTrue(activity.isFinishing)
        // The later button still reports RESULT_OK, like the cross in the second test.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `a banner without body, pill or action hides them, and its cross closes it`() {
        // Only the id and header text are set, and every later argument is null.
        val activity = show(InterstitialViewModel("short-offer", null, null, null, "Découvrez nos offres", null, null, null, null, null, null, null))

        // A null body, pill, action and later label each make their view GONE rather than leaving
        // it empty, so all four are checked in one list.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), listOf(R.id.celebrusInterstitialBodyText, R.id.celebrusInterstitialPillTextView,
            R.id.CelebrusRebondButton, R.id.celebrusButtonSeeLater).map { activity.findViewById<View>(it).visibility })

        activity.findViewById<View>(R.id.closeCelebrusWidgetButton).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
