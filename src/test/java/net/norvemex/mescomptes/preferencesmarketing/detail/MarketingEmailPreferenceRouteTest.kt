/*
 * Drives the router activity that turns an e-mail marketing type into a preference detail screen,
 * under Robolectric, with the host application started before each test. `route` does most of the
 * work. It sets the session profile's segment and builds the router intent with the chosen type
 * extra, or with no type extra at all. It then launches the router and pumps the main looper until
 * a start is queued, returning whether the router is finishing plus the purpose handed on. The
 * tests compare those pairs per segment and type, and check that a link with no type starts
 * nothing.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

import android.os.Looper
import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.MarketingEmailType
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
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

/** The link to an e-mail marketing preference (the bank's own offers or its partners'): it opens the detail of the purpose of the customer's segment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MarketingEmailPreferenceRouteTest {

    /**
     * Kept as a field because both `start` and `route` use it. It is cast to the host application
     * only in `start`.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every case starts from a started host application before `route`
     * touches `AppComponentHolder`.
     */
    @Before
    fun start() {
        (app as ScreenHostApplication).start()
    }

    /**
     * Returns the router's finishing flag paired with the purpose extra of the started intent, or
     * null if nothing started; e.g. PART with PARTNER_EMAIL gives true to
     * "sc_partenaire_email_part".
     */
    private fun route(segment: ProfileType, purpose: MarketingEmailType?): Pair<Boolean, String?> {
        // The profile's segment is what the expectations vary on: PART purposes end in _part and
        // PRO purposes end in _pro.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, segment)
        // `createIntent` is always given PARTNER_EMAIL here; the next line replaces or removes
        // that extra, so the type under test comes only from `purpose`.
        val intent = PreferencesMarketingDetailRouterActivity.createIntent(app, MarketingEmailType.PARTNER_EMAIL)
        // Removing the extra builds the "link without type" case; the key is used exactly as
        // written.
        if (purpose == null) intent.removeExtra("param#96567") else intent.putExtra("param#96567", purpose)
        val activity = Robolectric.buildActivity(PreferencesMarketingDetailRouterActivity::class.java, intent).setup().get()
        // Ten-second cap, so a route that never starts anything cannot hang the test.
        val deadline = System.currentTimeMillis() + 10_000
        // Skipped when `purpose` is null, since nothing is expected to start. Otherwise it sleeps
        // 20 ms and idles the main looper until a started intent is queued or the deadline passes.
        while (purpose != null && shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // `nextStartedActivity` consumes the queued intent and is null when nothing started.
        val started = shadowOf(activity).nextStartedActivity
        // The target class is checked only when something started, so the null-type case does not
        // fail here.
        started?.let { assertEquals(PreferencesMarketingDetailActivity::class.java.name, it.component!!.className) }
        // The purpose travels under a different extra key from the type; it is null when no intent
        // was started.
        return activity.isFinishing to started?.getStringExtra("param#9291")
    }

    @Test
    fun `the partners' and the bank's e-mail links open the purpose of the customer's segment, then the link closes`() {
        // The PART and PRO expectations differ both in purpose family and in segment suffix.
        assertEquals(true to "sc_partenaire_email_part", route(ProfileType.PART, MarketingEmailType.PARTNER_EMAIL))
        assertEquals(true to "sc_tousprod_email_pro", route(ProfileType.PRO, MarketingEmailType.BNPP_EMAIL))
    }

    @Test
    fun `a link without its e-mail type closes without opening anything`() {
        // With no type extra, the polling loop is skipped, so the result reflects only what
        // happened during setup.
        val (finishing, purpose) = route(ProfileType.PART, null)
        assertTrue(finishing)
        assertEquals(null, purpose)
    }
}
