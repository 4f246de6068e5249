/*
 * Checks the phone insurance confirmation screen's "sign later" against a MockWebServer that
 * answers from a queue, in order, with the response each test enqueues. signLater enqueues the
 * answer, opens the confirmation for contract GCC-42, taps the cancel button and confirms the
 * dialog that appears. The success test then reads the request the server recorded and expects a
 * new screen to start and this one to finish. The refusal test waits for a second dialog to
 * replace the confirmation.
 */
package net.norvemex.mescomptes.mobileo

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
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

/** The phone insurance confirmation screen's "sign later": once confirmed, the contract is set aside and the documents open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MobileoSignLaterScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * There is no dispatcher, so each request takes the next enqueued response. A request made
     * with the queue empty gets no prepared answer.
     */
    private val bank = MockWebServer().apply { start() }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.CANCEL_CONTRACT to VersioningUrl(bank.url("/contracts/cancel").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Runs the main looper, then checks done, every 20 ms for up to 10 seconds. On timeout it
     * returns quietly, leaving the failure to the next assertion.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Opens the confirmation of the contract GCC-42, taps "sign later" and confirms it. */
    private fun signLater(answer: MockResponse): MobileoConfirmationActivity {
        // Enqueued before the activity exists, so the answer is already waiting when the confirmed
        // tap sends its request.
        bank.enqueue(answer)
        val activity = Robolectric.buildActivity(MobileoConfirmationActivity::class.java,
            MobileoConfirmationActivity.createIntent(app, "GCC-42")).setup().get()
        activity.findViewById<View>(R.id.cancelButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return activity
    }

    @Test
    fun `the contract is set aside, then the documents open and the screen closes`() {
        val activity = signLater(MockResponse().setBody("{}"))
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // takeRequest blocks until the server has recorded a request, then returns the first one.
        // Its body is read once.
        val sent = bank.takeRequest().body.readUtf8()
        // The body must carry both the contract id passed to createIntent and "estAbandonne":true.
        assertTrue(sent, sent.contains("GCC-42") && sent.contains("\"estAbandonne\":true"))
        assertTrue(shadowOf(activity).nextStartedActivity != null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a refusal shows the error and keeps the screen`() {
        val activity = signLater(MockResponse().setResponseCode(500))
        // Keeps the confirmation dialog, so the wait can tell when a different dialog, the error,
        // becomes the latest.
        val asked = ShadowDialog.getLatestDialog()
        awaitUntil { ShadowDialog.getLatestDialog() !== asked }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The screen stays open after a refusal, so the customer can try again.
        assertEquals(false, activity.isFinishing)
    }
}
