/*
 * Opens AcceoHelpPageActivity on a ScreenHostApplication whose app component points at the mock
 * server. Its single versioning endpoint, URL_ACCEO_PART, is the path /acceo with INTERNAL scope.
 * pressAccessButton clicks the page's button, then polls the main looper until an activity start
 * is recorded or five seconds pass. One test registers a browser for http and https VIEW intents
 * and expects the full address; the other registers none and expects no start.
 */
package net.norvemex.mescomptes.acceo

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Acceo page's "access the service" button: it opens the Acceo address of the versioning catalogue in a browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AcceoServiceAccessTest {

    @Before
    fun start() {
        // The component must be set up before its data source factory and endpoint resolver are
        // read below.
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })
        // The server gives the base that the INTERNAL path is joined to; the mock environment
        // keeps that base readable in the test.
        AppComponentHolder.component.getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // the versioning catalogue, as the splash screen hands it over: Acceo's page is on the bank's server
        AppComponentHolder.component.getEndpointResolver().setEndpoints(
            mapOf(ServiceEndpoint.URL_ACCEO_PART to VersioningUrl("/acceo", VersioningUrl.UrlScope.INTERNAL)))
    }

    private fun pressAccessButton(): Intent? {
        val activity = Robolectric.buildActivity(AcceoHelpPageActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.acceoPageButton).performClick()
        // the address is resolved off the main thread, the browser is opened back on it
        val until = System.currentTimeMillis() + 5_000
        var started: Intent? = null
        // Each pass sleeps briefly for the background lookup, runs what it posted to the main
        // looper, then checks for a started activity.
        while (started == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
        }
        return started
    }

    @Test
    fun `the button opens the Acceo address in the browser`() {
        // A browser component that exists only in this test, registered with Robolectric's package
        // manager.
        val browser = ComponentName("org.browser", "org.browser.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            // The filter accepts VIEW with the default category and both web schemes, so the
            // page's intent resolves to this component.
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
            })
        }

        val opened = pressAccessButton()!!

        assertEquals(Intent.ACTION_VIEW, opened.action)
        val base = AppComponentHolder.component.getDataSourceFactory().server.buildBaseUrl()
        // The expected address is the mock server's base with any trailing slash removed, then
        // /acceo, so exactly one slash joins them.
        assertEquals(base.trimEnd('/') + "/acceo", opened.data.toString())
    }

    @Test
    fun `without a browser the button opens nothing`() {
        assertEquals(null, pressAccessButton())
    }
}
