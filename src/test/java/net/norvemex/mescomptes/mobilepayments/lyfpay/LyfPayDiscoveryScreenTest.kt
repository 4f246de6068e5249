/*
 * Opens the Lyf Pay discovery screen, turns its ViewPager to the second page and taps the download
 * button there, all under Robolectric. The first test maps the download URL in the endpoint
 * resolver before opening the screen and polls until the view intent starts. The second maps
 * nothing and expects a toast and no started screen. downloadFromSecondPage also checks that the
 * pager has exactly two pages.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay

import android.content.Intent
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.ui.view.LoadingButton
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Discovering Lyf Pay when it is not on the phone: the two-page presentation, whose second page's button opens the
 * store page that the app's versioning names, or says the link is unavailable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class LyfPayDiscoveryScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The session profile is set before each screen is built.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Moves to page index 1, the second page, and idles so that its fragment is created before the
     * button is looked up. The click goes to the LoadingButton's inner button, since that is the
     * view holding the click listener.
     */
    private fun downloadFromSecondPage(): DiscoverLyfPayActivity {
        val screen = Robolectric.buildActivity(DiscoverLyfPayActivity::class.java, DiscoverLyfPayActivity.createIntent(app)).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.lyfPayTutorialViewPager)
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one step-2 fragment is attached, so a missing page shows up
        // here and not as a null view.
        val step2 = screen.supportFragmentManager.fragments.filterIsInstance<LyfPayDownloadStep2Fragment>().single()
        step2.requireView().findViewById<LoadingButton>(R.id.downloadLyfPayButton).innerButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun `the second page's button opens the Lyf Pay store page of the versioning`() {
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.LYFPAY_DOWNLOAD_URL to VersioningUrl("market://details?id=com.lyf.pay")))

        val screen = downloadFromSecondPage()
        // Every start goes through the app's password check first.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val store = shadowOf(screen).nextStartedActivity
        // The link is expected to open as a view intent carrying the versioning's URL unchanged.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.lyf.pay", store.dataString)
    }

    @Test
    fun `without a store page in the versioning the button says the link is unavailable`() {
        val screen = downloadFromSecondPage()

        // Nothing started, because this test maps no download URL.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(app.getString(R.string.url_unavailable), ShadowToast.getTextOfLatestToast())
    }
}
