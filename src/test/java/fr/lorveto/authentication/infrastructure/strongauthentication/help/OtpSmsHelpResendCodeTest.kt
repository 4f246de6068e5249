/*
 * Checks the "resend the code" button of StrongAuthenticationOtpSmsHelpActivity. Each test starts
 * the app, puts a profile in the session and writes an AskAF answer into the app's cache under
 * AskAFCache.CACHE_KEY. It then opens the activity, clicks the button and runs the main looper
 * until a condition of its own holds. The answer's codeRetour, stopSMS and numTel choose the
 * outcome. The tests check the result code, the activity started, the dialog text, and whether the
 * cached answer is still there.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.help

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help.StrongAuthenticationOtpSmsHelpActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.StrongAuthenticationMailActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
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
 * The SMS code help screen's "resend the code": the strong authentication's AskAF answer (kept in the app's cache by
 * the SMS screen) decides whether a new SMS is asked of the caller, the maximum is reached, the mail screen opens or
 * an error shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OtpSmsHelpResendCodeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read goes through the current component rather than a reference held from
     * construction.
     */
    private val cache get() = AppComponentHolder.component.cacheManager

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Writes numTel and stopSMS as JSON null when their argument is null; for example
     * askAfAnswer(-14, phone = null) gives codeRetour -14, stopSMS null and numTel null.
     */
    private fun askAfAnswer(code: Int, stopSms: Boolean? = null, phone: String? = "06******78") {
        val json = """{"codeRetour":$code,"data":{"modeAF":"OTPSMS","stopSMS":$stopSms,
            "infosDeclenchementAF":{"idTransaction":"T1","nbrEssaiOTP":"3","numTel":${phone?.let { "\"$it\"" }}}}}"""
        // Replaces whatever answer the key held, so each call in a test sets the state for the
        // next resendCode.
        cache.put(AskAFCache.CACHE_KEY, NetworkObjectMapper.mapper.readValue(json, JsonAskAuthentForteResponseFromDatasource::class.java))
    }

    /**
     * until is checked after each looper pass; when the ten-second deadline passes, the activity
     * is returned anyway and the caller's assertions report the failure.
     */
    private fun resendCode(until: (StrongAuthenticationOtpSmsHelpActivity) -> Boolean): StrongAuthenticationOtpSmsHelpActivity {
        val activity = Robolectric.buildActivity(StrongAuthenticationOtpSmsHelpActivity::class.java,
            StrongAuthenticationOtpSmsHelpActivity.createIntent(app)).setup().get()
        // The click starts the resend; its effects land on the main looper, which the loop below
        // runs.
        activity.findViewById<TextView>(R.id.resendSmsButton).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(activity) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    /**
     * Text of the latest AlertDialog's message view; it throws when that dialog has no message
     * view.
     */
    private fun latestDialogMessage() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun `while SMS can still be sent, the stored answer is dropped and the caller is asked for a new SMS`() {
        // Accepted answer with SMS still allowed.
        askAfAnswer(0, stopSms = false)

        val activity = resendCode { it.isFinishing }

        assertTrue(activity.isFinishing)
        // The test expects the activity to finish with result code 9273 and the stored answer to
        // be gone.
        assertEquals(9273, shadowOf(activity).resultCode)
        assertFalse(cache.hasValue(AskAFCache.CACHE_KEY))
    }

    @Test
    fun `when the bank stopped the SMS, the maximum is said and its OK closes asking for the support call`() {
        askAfAnswer(0, stopSms = true)

        val activity = resendCode { ShadowDialog.getLatestDialog() != null }

        assertEquals(app.getString(R.string.otp_help_max_number_reached), latestDialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the OK click's pending work before the activity's state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // After OK the result code is 2038, and unlike the first test the stored answer stays in
        // the cache.
        assertEquals(2038, shadowOf(activity).resultCode)
        assertTrue(cache.hasValue(AskAFCache.CACHE_KEY))
    }

    @Test
    fun `a blocked number opens the mail screen, and a refused answer shows the generic error`() {
        // codeRetour -14 with no phone number.
        askAfAnswer(-14, phone = null)
        val blocked = resendCode { shadowOf(it).peekNextStartedActivityForResult() != null }

        val started = shadowOf(blocked).nextStartedActivityForResult
        assertEquals(StrongAuthenticationMailActivity::class.java.name, started.intent.component!!.className)
        // The mail screen is expected to start for a result with request code 4566, and the stored
        // answer to be removed.
        assertEquals(4566, started.requestCode)
        assertFalse(cache.hasValue(AskAFCache.CACHE_KEY))

        // A new activity in the same test: an accepted code with no number is expected to give the
        // generic error, with the activity left open and its result RESULT_CANCELED.
        askAfAnswer(0, phone = null)
        val refused = resendCode { ShadowDialog.getLatestDialog() != null }

        assertEquals(app.getString(R.string.common_ws_generic_error_message_fallback), latestDialogMessage())
        assertFalse(refused.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
    }
}
