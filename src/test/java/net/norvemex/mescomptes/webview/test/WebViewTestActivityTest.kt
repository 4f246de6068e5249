/*
 * Robolectric tests that start WebViewTestActivity through its buildIntent under
 * ScreenHostApplication, with a profile in the session store. The first checks which URL its
 * WebView ends up loading, and the second checks that onError sets result code 666 and finishes
 * the activity.
 */
package net.norvemex.mescomptes.webview.test

import android.os.Looper
import android.webkit.WebView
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

/** The developer menu's test web view: it shows the bundled test page in place of the client space. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class WebViewTestActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The profile is set after start(), on the component that AppComponentHolder holds, and
        // before either test builds its activity.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    @Test
    fun `the test web view loads the bundled test page`() {
        val activity = Robolectric.buildActivity(WebViewTestActivity::class.java, WebViewTestActivity.buildIntent(app)).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)

        // The page loads asynchronously, so the loop polls for up to 10 s. Each pass sleeps 20 ms
        // and drains the main looper so that posted tasks run. If nothing loads, lastLoadedUrl
        // stays null and the assertion fails instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("file:///android_asset/webview/fakeWebView.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun `an error closes the test web view with its own result code`() {
        val activity = Robolectric.buildActivity(WebViewTestActivity::class.java, WebViewTestActivity.buildIntent(app)).setup().get()

        activity.onError()

        // The shadow reports the code the activity passed to setResult.
        assertEquals(666, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
