/*
 * Robolectric tests of ForgottenPasswordActivity under the feature flags FORGOT_SECRET_CODE and
 * REINITIALISE_SECRET_CODE_BY_SMS_WEBVIEW, set through flags before the screen opens. Each test
 * opens the screen from newIntent or newIntentForSegment and clicks its buttons. It then reads the
 * next started activity from the shadow, or the latest dialog when nothing was started. Flag
 * states are plain integers: the tests use 0 and 1, and the agency finder test also uses 2.
 */
package net.norvemex.mescomptes.authentication.password.forgotten

import android.content.Intent
import android.view.View
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.password.RecoverPassWordWebViewActivity
import net.norvemex.mescomptes.emergency.atmfinder.AtmFinderActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.webview.WebViewActivity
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

/**
 * The forgotten secret code, from the login: the user picks the client segment, then calls the segment's advisor,
 * or asks a new code online (the segment's recovery page), as the feature flags allow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class ForgottenPasswordScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = (app as ScreenHostApplication).start()

    /**
     * run returns the result of the last setFeatureState call, which no caller uses.
     */
    private fun flags(recoveryPage: Int, smsReset: Int) = AppComponentHolder.component.getFeatureFlipper().run {
        setFeatureState(FeatureFlag.FORGOT_SECRET_CODE, recoveryPage)
        setFeatureState(FeatureFlag.REINITIALISE_SECRET_CODE_BY_SMS_WEBVIEW, smsReset)
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(ForgottenPasswordActivity::class.java, intent).setup().get()

    /**
     * Finds the view by id and clicks it; the Boolean result of performClick is returned but not
     * used.
     */
    private fun ForgottenPasswordActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun `a professional opened from the login calls the professionals' advisor, without the agency finder`() {
        flags(recoveryPage = 0, smsReset = 0)
        // newIntentForSegment opens the screen with the PRO segment already chosen, so no segment
        // button is clicked before calling.
        val screen = open(ForgottenPasswordActivity.newIntentForSegment(app, ProfileType.PRO))

        screen.click(R.id.forgottenPasswordCallButton)

        assertEquals(View.GONE, screen.findViewById<View>(R.id.findAgencyContainerLayout).visibility)
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Expects a dial intent, not a call intent, with the professionals' number from resources
        // after "tel:".
        assertEquals("tel:" + app.getString(R.string.contact_advisor_phone_number_pro_new), dial.data.toString())
    }

    @Test
    fun `with the recovery page on, the chosen segment opens its recovery page`() {
        flags(recoveryPage = 1, smsReset = 0)
        val screen = open(ForgottenPasswordActivity.newIntent(app))

        // With the recovery page flag at 1, picking the private client segment opens its recovery
        // page at once.
        screen.click(R.id.forgottenPasswordButtonPrivateClient)

        val page = shadowOf(screen).nextStartedActivity
        assertEquals(RecoverPassWordWebViewActivity::class.java.name, page.component?.className)
        // The URL is passed as a serializable extra under "EXTRA_URL"; the private client segment
        // gets the BPF endpoint.
        assertEquals(ServiceEndpoint.URL_FORGOTTEN_PASSWORD_BPF, page.getSerializableExtra("EXTRA_URL"))
    }

    @Test
    fun `the online request opens the segment's page when the SMS reset is on, and says it is unavailable when off`() {
        flags(recoveryPage = 0, smsReset = 1)
        val screen = open(ForgottenPasswordActivity.newIntent(app))
        // The segment is chosen first, because the online request opens the page of the chosen
        // segment.
        screen.click(R.id.forgottenPasswordButtonPartClient)
        screen.click(R.id.forgottenPasswordOnlineDemandButton)
        // Taken before the second click; nextStartedActivity removes it from the queue, so the
        // later null check only sees what the second click started.
        val page = shadowOf(screen).nextStartedActivity

        // The flags change on the screen that is already open, so the second click shows that the
        // SMS flag is read when the button is clicked.
        flags(recoveryPage = 0, smsReset = 0)
        screen.click(R.id.forgottenPasswordOnlineDemandButton)

        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(ServiceEndpoint.URL_FORGOTTEN_PASSWORD_PART, page.getSerializableExtra("EXTRA_URL"))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // The cast fails if the latest dialog is not an appcompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.featureTemporarilyDisabled),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
    }

    @Test
    fun `the agency finder opens unless the agency search is off, where it says the feature is unavailable`() {
        flags(recoveryPage = 0, smsReset = 0)
        // Opens a new screen for each state, so every tap reads the SEARCH_AGENCIES state set just
        // before it.
        fun finderTapWith(searchAgencies: Int): ForgottenPasswordActivity {
            AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.SEARCH_AGENCIES, searchAgencies)
            val screen = open(ForgottenPasswordActivity.newIntent(app))
            screen.click(R.id.forgottenPasswordButtonPartClient)
            screen.click(R.id.forgottenPasswordFindAgencyButton)
            return screen
        }

        val on = shadowOf(finderTapWith(searchAgencies = 1)).nextStartedActivity
        // State 2 opens the finder just as 1 does, so only state 0 stops it here.
        val unset = shadowOf(finderTapWith(searchAgencies = 2)).nextStartedActivity
        val off = finderTapWith(searchAgencies = 0)

        assertEquals(AtmFinderActivity::class.java.name, on?.component?.className)
        assertEquals(AtmFinderActivity::class.java.name, unset?.component?.className)
        assertEquals(null, shadowOf(off).nextStartedActivity)
        // The latest dialog belongs to the screen opened last, the one with the search turned off.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.error_unavailable_feature),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
    }
}
