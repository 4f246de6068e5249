/*
 * Checks the PayPal eligibility check screen against each kind of bank answer, one answer queued
 * per check. The @Before builds the main component first, because the session, feature flipper and
 * endpoint resolver all hang off it, and then points the eligibility endpoint at the local
 * MockWebServer. Each test queues its answer, builds the screen through Robolectric, and then
 * polls the main looper until the screen reacts. The third test builds two screens in a row, and
 * the server hands them the queued answers in order.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.paypal.cardselection.PaypalCardSelectionActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog

/**
 * Linking cards to PayPal from the mobile payment hub: the eligibility check screen asks the bank, then presents
 * PayPal (on to the card choice), says why the customer is not eligible (back to the dashboard), asks for the key
 * pass, or shows the general error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PaypalEligibilityScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bank = MockWebServer().apply { start() }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The PART profile type is what the eligible test expects to find as "customerType":"PART"
        // in the request body, so changing it here changes that assertion.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.NEW_KEYPASS_2022, 0)
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_PAYPAL_ELIGIBILITY to VersioningUrl(bank.url("/paypal/eligibility").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Polls every 20 ms and runs the main looper's queued work, so results posted back to the UI
     * thread get handled. It gives up silently after 10 s, about 500 rounds, so a timeout shows up
     * as the next assertion failing.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The screen [screen] opens, once the app's password check (which every start goes through) lets it. */
    private fun nextScreen(screen: PaypalEligibilityCheckActivity): Intent {
        // The peek leaves the intent in place, so the read on the next line still returns the same
        // intent.
        awaitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    private fun check(answer: String): PaypalEligibilityCheckActivity {
        // Queued before the screen is built, so the answer is ready for the first request the
        // server receives.
        bank.enqueue(MockResponse().setBody(answer))
        return Robolectric.buildActivity(PaypalEligibilityCheckActivity::class.java,
            PaypalEligibilityCheckActivity.createIntent(app)).setup().get()
    }

    @Test
    fun `an eligible customer is presented PayPal, and goes on to the card choice`() {
        val screen = check("""{"accountLinkingSessionId":"link-1","paymentDataList":[{"paymentDataId":"pd-1","paymentDataNum":"4974XXXXXXXX1234",
            "paymentDataExpDate":"09/2028","paymentDataCardType":"CARTE VISA PLUS","paymentDataDebitType":"DIFFERE","paymentDataAssAccountNum":"XXXX00012345"}]}""")
        // The eligible layout's button is the way on to the card choice, once its click listener
        // has been set.
        val next = screen.binding.paypalEligibleLayout.supportButton
        awaitUntil { next.hasOnClickListeners() }

        next.performClick()
        assertEquals(PaypalCardSelectionActivity::class.java.name, nextScreen(screen).component!!.className)
        // takeRequest returns the first request the server recorded. Its body must match exactly,
        // with the PART profile type and an empty partner authorization code.
        assertEquals("""{"customerType":"PART","partnerAuthorizationCode":""}""", bank.takeRequest().body.readUtf8())
    }

    @Test
    fun `a customer without eligible card is told so, and the screen's button goes back to the dashboard`() {
        // A null session id with this code should leave the screen on the ineligible layout.
        val screen = check("""{"accountLinkingSessionId":null,"code":"SM.PLIB.105","message":"","details":""}""")
        // In this answer's case the root flipper's child 1 is the ineligible layout.
        awaitUntil { screen.binding.rootView.displayedChild == 1 }

        screen.binding.paypalIneligibleLayout.finishButton.performClick()
        val home = nextScreen(screen)
        // The dashboard is chosen through the EXTRA_ITEM extra, and the eligibility screen
        // finishes behind it.
        assertEquals(DrawerMenuItem.DASHBOARD, home.getSerializableExtra("EXTRA_ITEM"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a customer whose key pass is missing is sent to the key pass, and an unknown refusal shows the general error`() {
        val keyPass = check("""{"accountLinkingSessionId":null,"code":"SM.SCAELIG.101","message":"","details":""}""")
        // The key pass is started for a result, so the wait and the assertion use the for-result
        // queue rather than plain starts.
        awaitUntil { shadowOf(keyPass).peekNextStartedActivityForResult() != null }
        assertEquals(KeyPassFragmentActivity::class.java.name, shadowOf(keyPass).nextStartedActivityForResult.intent.component!!.className)

        // The second screen consumes the second queued answer, while the first screen stays alive.
        // The dialog checks below read the latest dialog shown by any screen.
        check("""{"accountLinkingSessionId":null,"code":"OTHER","message":"","details":""}""")
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
