/*
 * Checks StrongAuthenticationAutomaticActivity, which reads the code from an incoming SMS and
 * sends it to the bank. A MockWebServer dispatcher answers /askaf with an OTPSMS answer. It
 * answers /validateaf with the current validation JSON and records each request body in codesSent,
 * and returns 404 for any other path. start() maps the two endpoints to those paths. receiveSms
 * opens the screen, waits for the masked number in the instructions, then hands an SMS to the
 * activity's OtpBroadcastReceiver. The tests check what was sent and how the screen ends: with
 * RESULT_OK, or through the generic error dialog, whose OK closes it.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic.StrongAuthenticationAutomaticActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The strong authentication's SMS screen that reads the code from the SMS itself: the code goes to the bank, an
 * accepted code ends the step, and any refusal (through OtpErrorPresenter) shows the generic error whose OK closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OtpSmsAutomaticReadingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bodies of the /validateaf requests, in arrival order.
     */
    private val codesSent = mutableListOf<String>()
    /**
     * Read each time /validateaf is dispatched, so a test that replaces it before opening the
     * screen changes the bank's verdict; the default codeRetourAF 0 is expected to be accepted.
     */
    private var validation = """{"codeRetour":0,"data":{"infosValidationAF":{"codeRetourAF":0}}}"""
    /**
     * Started at construction, so bank.url is usable when start() maps the endpoints.
     */
    private val bank = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Routes on the request path alone.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/askaf" -> MockResponse().setBody("""{"codeRetour":0,"data":{"modeAF":"OTPSMS","stopSMS":false,
                    "infosDeclenchementAF":{"idTransaction":"T1","nbrEssaiOTP":"3","numTel":"0612345678"}}}""")
                "/validateaf" -> MockResponse().setBody(validation).also { codesSent += request.body.readUtf8() }
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Both strong-authentication endpoints point at the local server; the map is passed as a
        // whole to setEndpoints.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.AUTHENTFORTE_ASKAF to VersioningUrl(bank.url("/askaf").toString()),
            ServiceEndpoint.AUTHENTFORTE_VALIDATEAF to VersioningUrl(bank.url("/validateaf").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Runs the looper before each check, so a condition already met returns without sleeping; at
     * the deadline it returns silently and leaves the failure to the caller's assertions.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Opens the screen, waits for the SMS instructions, then lets the SMS arrive as the SMS retriever hands it over. */
    private fun receiveSms(sms: String): StrongAuthenticationAutomaticActivity {
        val activity = Robolectric.buildActivity(StrongAuthenticationAutomaticActivity::class.java,
            StrongAuthenticationAutomaticActivity.newIntent(app)).setup().get()
        val instructions = activity.findViewById<TextView>(R.id.otpSMSSecondTextView)
        // The instructions are expected to show numTel 0612345678 with all but its last four
        // digits masked and grouped in pairs: "** ** ** 56 78".
        awaitUntil { instructions.text.contains("56 78") }
        assertTrue(instructions.text.toString(), instructions.text.contains("** ** ** 56 78"))
        // Calls the receiver directly with a SUCCESS status and the message text, the extras an
        // SMS_RETRIEVED_ACTION broadcast carries.
        activity.OtpBroadcastReceiver().onReceive(activity, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        return activity
    }

    private fun assertGenericErrorClosesTheScreen(activity: Activity) {
        // The dialog must carry the generic message and leave the screen open until its OK button
        // is clicked and the looper has run.
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.common_ws_generic_error_message_fallback),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(activity.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the code read from the SMS is sent to the bank, and its acceptance ends the step`() {
        // The SMS holds 48213; exactly one request is expected, its body must contain that code,
        // and the screen must end with RESULT_OK.
        val activity = receiveSms("Votre code de sécurité est 48213. Ne le communiquez pas.")

        awaitUntil { activity.isFinishing }
        assertEquals(1, codesSent.size)
        assertTrue(codesSent.single(), codesSent.single().contains("48213"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `a code the bank refuses shows the generic error, whose OK closes the screen`() {
        // codeRetourAF 40 with two attempts left is still expected to end on the generic error
        // after one request.
        validation = """{"codeRetour":0,"data":{"infosValidationAF":{"codeRetourAF":40,"nbreEssaisRestants":2}}}"""

        assertGenericErrorClosesTheScreen(receiveSms("Votre code de sécurité est 48213."))
        assertEquals(1, codesSent.size)
    }

    @Test
    fun `an SMS without a code sends nothing and shows the generic error`() {
        // With no digits in the SMS, nothing is sent and the generic error shows.
        assertGenericErrorClosesTheScreen(receiveSms("Votre conseiller vous rappellera."))
        assertEquals(emptyList<String>(), codesSent)
    }
}
