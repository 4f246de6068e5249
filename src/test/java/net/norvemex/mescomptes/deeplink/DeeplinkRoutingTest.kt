/*
 * Routes links through RouterActivity under Robolectric against the app component's mock server
 * and reads which screen would open. open() starts the router on an ACTION_VIEW intent, then
 * alternates short sleeps with main looper idling until a screen is started, the router finishes
 * or ten seconds pass, since the routing runs off the main thread. opened() expects that screen to
 * be the splash screen, as no user is connected, and unwraps the intent it will redirect to, which
 * each test checks for its class and for extras taken from the link.
 */
package net.norvemex.mescomptes.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import net.norvemex.mescomptes.checksegment.CheckSegmentActivity
import net.norvemex.mescomptes.digitizedpin.DigitizedPinActivity
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteRedirectActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.step2.KeypassRewriteActivationStep2Activity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.subscription.LyfPaySubscriptionActivity
import net.norvemex.mescomptes.producthub.applink.ProductHubApplinkActivity
import net.norvemex.mescomptes.profile.notification.NewProfileNotificationActivity
import net.norvemex.mescomptes.splashscreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opening a link of the bank's site in the app: the router starts the screen that the link names
 * (key pass, digitized PIN recovery, notification settings, product pages) behind the login, or closes
 * on an unknown link.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRoutingTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        // Must run before any getComponent call, here and in the tests; the error view given
        // discards every WAF error.
        AppComponentHolder.INSTANCE.init(app, object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        // The start has applied the developer menu's MOCK server.
        AppComponentHolder.getComponent().getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
    }

    /**
     * Returns the router and the first activity it started, or null when it finished or timed out
     * without starting one.
     */
    private fun open(link: String): Pair<RouterActivity, Intent?> {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, RouterActivity::class.java)
        // setup takes the activity through create, start and resume, which is where the router
        // receives the link.
        val router = Robolectric.buildActivity(RouterActivity::class.java, view).setup().get()
        // The router handles the link on a background executor and starts the screen on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        // The finishing check lets an unknown link end the wait at once instead of after the full
        // ten seconds.
        while (started == null && !router.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity consumes the intent, so each call of open reads only what this
            // router started.
            started = shadowOf(router).nextStartedActivity
        }
        return router to started
    }

    /** The screen opened after the login that a user not yet connected goes through first (splash screen, no versioning URLs yet). */
    private fun opened(link: String): Intent {
        // Fails with a NullPointerException when nothing was started.
        val started = open(link).second!!
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        // The target travels nested: a bundle extra on the splash intent, holding the redirect
        // intent as a parcelable.
        return started.getBundleExtra("EXTRA_BUNDLE")!!.getParcelable("EXTRA_REDIRECT_INTENT")!!
    }

    @Test
    fun `each link opens the screen it names`() {
        assertEquals(KeypassRewriteRedirectActivity::class.java.name, opened("https://bank.example/keypass").component?.className)
        // Both link forms lead to the same redirect screen.
        assertEquals(KeypassRewriteRedirectActivity::class.java.name, opened("https://bank.example/cle-digitale").component?.className)

        val pin = opened("https://bank.example/otp/pin/recuperation/987654")
        assertEquals(DigitizedPinActivity::class.java.name, pin.component?.className)
        // The last path segment of the link is passed on as this extra.
        assertEquals("987654", pin.getStringExtra("PARAM#3"))

        // Notification settings are for the PART and BPF segments: the segment check comes first.
        val notification = opened("https://bank.example/fr/connexion/mes-outils/profil/notification")
        assertEquals(CheckSegmentActivity::class.java.name, notification.component?.className)
        // The target screen's intent travels inside the segment check's intent, with the list of
        // allowed segments beside it.
        assertEquals(NewProfileNotificationActivity::class.java.name,
            notification.getParcelableExtra<Intent>("param#288")?.component?.className)
        assertEquals(listOf("PART", "BPF", "BPF_E_PRIVATE"), notification.getStringArrayListExtra("param#289"))

        // A product page of the site opens the product hub with the whole link.
        val product = opened("https://bank.example/fr/epargner/livret-a")
        assertEquals(ProductHubApplinkActivity::class.java.name, product.component?.className)
    }

    @Test
    fun `a key pass activation link opens the new enrolment with its code, or the old screen with the link`() {
        val flipper = AppComponentHolder.getComponent().getFeatureFlipper()
        // The flag is read through the component's shared flipper, so it must be set before the
        // link is opened.
        flipper.setFeatureState(FeatureFlag.NEW_KEYPASS_2022, 1)
        val rewrite = opened("https://bank.example/act/ABC123")
        assertEquals(KeypassRewriteActivationStep2Activity::class.java.name, rewrite.component?.className)
        // The test fixes no key for the code, only that some extra holds the segment after act/.
        assertTrue(rewrite.extras!!.keySet().any { rewrite.extras!!.get(it) == "ABC123" })

        flipper.setFeatureState(FeatureFlag.NEW_KEYPASS_2022, 0)
        val legacy = opened("https://bank.example/act/ABC123")
        assertEquals(KeyPassFragmentActivity::class.java.name, legacy.component?.className)
        // The legacy screen receives the full link rather than the code.
        assertTrue(legacy.extras!!.keySet().any { legacy.extras!!.get(it) == "https://bank.example/act/ABC123" })
    }

    @Test
    fun `a lyf pay authorization link opens the subscription with its query, and a link without one opens it too`() {
        val withQuery = opened("https://bank.example/app/lyfpay/authorize?code=A1&state=B2")
        assertEquals(LyfPaySubscriptionActivity::class.java.name, withQuery.component?.className)
        // The query is handed over as written after the question mark, with code and state left
        // unparsed.
        assertEquals("code=A1&state=B2", withQuery.getStringExtra("PARAM#123"))

        val withoutQuery = opened("https://bank.example/app/lyfpay/authorize")
        assertEquals(LyfPaySubscriptionActivity::class.java.name, withoutQuery.component?.className)
        // Without a query the extra is an empty string, not absent.
        assertEquals("", withoutQuery.getStringExtra("PARAM#123"))
    }

    @Test
    fun `an unknown link closes the router without opening anything`() {
        val (router, started) = open("https://bank.example/fr/nothing-here")
        // open returned because the router finished, not because a screen started.
        assertNull(started)
        assertTrue(router.isFinishing)
        // An unknown link leaves nothing remembered in the session store.
        assertEquals(false, AppComponentHolder.getComponent().getSessionStore().isRemembered())
    }
}
