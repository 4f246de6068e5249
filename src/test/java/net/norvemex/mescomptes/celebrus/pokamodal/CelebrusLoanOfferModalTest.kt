/*
 * Tests that open the consumer loan modal through createIntent with an amount. They check the
 * amount label, then click one of its links. Each link must finish the modal and start
 * RouterActivity carrying the target path in "extra-url". A null amount leaves only the currency
 * suffix. The cross button closes the modal without starting anything.
 */
package net.norvemex.mescomptes.celebrus.pokamodal

import android.os.Looper
import android.view.View
import android.widget.TextView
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

/** The consumer loan offer that Celebrus pushes: the amount offered, and its two links into the loan pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CelebrusLoanOfferModalTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Builds a fresh, resumed activity on each call; follow finishes the one it is given, so each
     * link needs its own instance.
     */
    private fun open(amount: String?) =
        Robolectric.buildActivity(CelebrusPokaModalActivity::class.java, CelebrusPokaModalActivity.createIntent(app, amount)).setup().get()

    /**
     * Clicks the view and polls in 20 ms steps, idling the main looper, until an activity start is
     * recorded or 10 s pass. It then returns the "extra-url" of that start.
     */
    private fun follow(activity: CelebrusPokaModalActivity, link: Int): String? {
        activity.findViewById<View>(link).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        val started = shadowOf(activity).nextStartedActivity
        // The link must go through RouterActivity, never straight to a loan screen.
        assertEquals(RouterActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("extra-url")
    }

    @Test
    fun `the offer shows its amount, and its links open the loan simulation or the loans page in place of the modal`() {
        val activity = open("3 000")
        // The amount "3 000" becomes "3 000 €": the label is the amount followed by " €".
        assertEquals("3 000 €", activity.findViewById<TextView>(R.id.celebrusPokaModalAmountTextView).text.toString())

        assertEquals("/fr/souscription/credits/parcours-ppi", follow(activity, R.id.celebrusPokaModalSimulateLoanButton))
        // A second modal is opened, because the first one finished after its first link.
        assertEquals("/fr/emprunter/credits-consommation", follow(open("3 000"), R.id.celebrusPokaModalDiscoverLoanTextView))
    }

    @Test
    fun `an offer without amount shows no amount, and the cross closes it`() {
        val activity = open(null)
        // With a null amount only the " €" suffix is left.
        assertEquals(" €", activity.findViewById<TextView>(R.id.celebrusPokaModalAmountTextView).text.toString())

        activity.findViewById<View>(R.id.celebrusPokaModalCrossButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // null means the cross started no other activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
