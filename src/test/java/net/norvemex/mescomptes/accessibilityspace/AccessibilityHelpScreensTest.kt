/*
 * Opens AccessibilitySpaceHelpPageActivity with the ACCEO feature flag in one of three states and
 * checks its entry card. State 1 shows the card, which leads to AcceoHelpPageActivity; state 0
 * shows it but answers a click with the unavailable-feature popup; with no state the card stays
 * gone. Before each test the app component is set up, pointed at the mock server and given a
 * versioning catalogue with URL_ACCEO_PART. space sets a given flag before building the activity,
 * then polls the main looper for up to five seconds until the card reaches the visibility it
 * expects.
 */
package net.norvemex.mescomptes.accessibilityspace

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.acceo.AcceoHelpPageActivity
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
import org.robolectric.shadows.ShadowDialog

/** The accessibility space (help pages): the Acceo entry as the feature flag says, and the Acceo page it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AccessibilityHelpScreensTest {

    @Before
    fun start() {
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })
        AppComponentHolder.component.getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // a loaded versioning catalogue, as after the splash screen
        AppComponentHolder.component.getVersioningUrlRepository().saveUrls(mapOf(ServiceEndpoint.URL_ACCEO_PART to VersioningUrl("/acceo")))
    }

    private fun space(acceoState: Int?): AccessibilitySpaceHelpPageActivity {
        // With no state the flag is never set; 0 and 1 are both written to the feature flipper.
        acceoState?.let { AppComponentHolder.getComponent().getFeatureFlipper().setFeatureState(FeatureFlag.ACCEO, it) }
        val activity = Robolectric.buildActivity(AccessibilitySpaceHelpPageActivity::class.java).setup().get()
        val card = activity.findViewById<View>(R.id.accessibilitySpaceAcceo)
        // the page applies the flag off the main thread
        val expected = if (acceoState == null) View.GONE else View.VISIBLE
        val until = System.currentTimeMillis() + 5_000
        // Until the card matches or five seconds pass, sleeps and runs what the background work
        // posted to the main looper; on timeout the caller's assertion reports the wrong
        // visibility.
        while (card.visibility != expected && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun `the Acceo entry opens the Acceo page, which explains the service`() {
        val activity = space(acceoState = 1)
        val card = activity.findViewById<View>(R.id.accessibilitySpaceAcceo)
        assertEquals(View.VISIBLE, card.visibility)

        card.performClick()
        // With the flag at 1, the click starts the help page directly rather than showing a popup.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AcceoHelpPageActivity::class.java.name, next.component!!.className)

        // The page is built from the very intent the card started, so whatever that intent carries
        // reaches it.
        val acceo = Robolectric.buildActivity(AcceoHelpPageActivity::class.java, next).setup().get()
        val subtitle = acceo.findViewById<TextView>(R.id.subTitle)
        // Only the start is compared, so the subtitle may carry more text after the resource
        // string.
        assertEquals(true, subtitle.text.startsWith(acceo.getString(R.string.acceo_page_subtitle)))
        subtitle.performClick()
        // Runs pending main-thread work so the popup opened by the subtitle click is shown before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(acceo.getString(R.string.acceo_page_bottom_sheet_content),
            popup.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun `a hidden Acceo has no entry and a disabled one says it is unavailable`() {
        assertEquals(View.GONE, space(acceoState = null).findViewById<View>(R.id.accessibilitySpaceAcceo).visibility)

        val activity = space(acceoState = 0)
        activity.findViewById<View>(R.id.accessibilitySpaceAcceo).performClick()
        // Runs pending main-thread work before checking what the click did.
        shadowOf(Looper.getMainLooper()).idle()
        // State 0 starts no activity; the popup carries the unavailable-feature message instead.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.error_unavailable_feature),
            popup.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
