/*
 * Taps an account event notification by opening RouterActivity on the intent that PushModule's
 * notification factory builds, and reads the first screen it starts. Each test initialises the app
 * component itself and points its data sources at the mock server first. While no versioning URLs
 * are saved the tap lands on the splash screen carrying the popup intent; once a URL is saved the
 * same tap opens the popup directly, with the message and title resource as extras.
 */
package net.norvemex.mescomptes.deeplink

import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.notifications.BnpNotificationPopupActivity
import net.norvemex.mescomptes.push.PushModule
import net.norvemex.mescomptes.splashscreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tapping an account event notification: the router opens the message popup at once when the
 * app is running, or goes through the splash screen (which carries the popup) on a cold start.
 */
@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds the tap with a title resource and a message, and returns the first activity the
     * router started.
     */
    private fun tap(): Intent {
        val pushed = PushModule().notificationIntentFactory().buildIntent(app, R.string.common_bnp_notification, "Votre salaire est arrivé")
        val router = Robolectric.buildActivity(RouterActivity::class.java, pushed).setup().get()
        // The routing runs on the app's executor and opens its screen through the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // peek leaves the intent in place for the nextStartedActivity read below; unlike the deep
        // link tests, a finishing router does not end the wait early.
        while (shadowOf(router).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shadowOf(router).nextStartedActivity
    }

    @Test
    fun `a notification opens its popup, through the splash screen on a cold start`() {
        AppComponentHolder.INSTANCE.init(app, object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        // The start has applied the developer menu's MOCK server.
        AppComponentHolder.getComponent().getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!

        val cold = tap()
        assertEquals(SplashActivity::class.java.name, cold.component?.className)
        // The popup travels nested: a bundle extra on the splash intent, holding the popup intent
        // as a parcelable.
        val popup = cold.getBundleExtra("EXTRA_BUNDLE")!!.getParcelable<Intent>("BNP_NOTIFICATION_INTENT")!!
        assertEquals(BnpNotificationPopupActivity::class.java.name, popup.component?.className)
        assertEquals("Votre salaire est arrivé", popup.getStringExtra("MESSAGE_EXTRA"))

        // Saving a versioning URL switches the next tap to the path that opens the popup directly.
        AppComponentHolder.getComponent().getVersioningUrlRepository()
            .saveUrls(mapOf(ServiceEndpoint.LEGAL_NOTICE to VersioningUrl("https://legal.bank.example/notice")))
        val running = tap()
        assertEquals(BnpNotificationPopupActivity::class.java.name, running.component?.className)
        assertEquals("Votre salaire est arrivé", running.getStringExtra("MESSAGE_EXTRA"))
        // The title resource id is passed as an int extra; 0 is only the default read when it is
        // absent.
        assertEquals(R.string.common_bnp_notification, running.getIntExtra("TITLE_EXTRA", 0))
    }

    @Test
    fun `a launch with nothing to route closes the router`() {
        AppComponentHolder.INSTANCE.init(app, object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        // The start has applied the developer menu's MOCK server.
        AppComponentHolder.getComponent().getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // An intent with no data and no extras.
        val router = Robolectric.buildActivity(RouterActivity::class.java, Intent(app, RouterActivity::class.java)).setup().get()
        // Checked straight after setup, so the router finishes during its own start.
        assertTrue(router.isFinishing)
    }
}
