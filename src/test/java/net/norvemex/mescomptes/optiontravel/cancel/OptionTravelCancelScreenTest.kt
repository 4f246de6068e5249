/*
 * Drives OptionTravelCancelActivity against a MockWebServer that answers the three travel
 * endpoints the endpoint resolver is pointed at. Each test opens the screen for one card, waits
 * for the card details, taps cancel and accepts the date dialog. The dispatcher records each
 * cancellation request in [cancels] and answers it with [cancelStatus]. The tests then check
 * either the flipper's confirmation page or, for a refused status, that a new dialog replaced the
 * date dialog.
 */
package net.norvemex.mescomptes.optiontravel.cancel

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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

/** Cancelling the travel option of a card, from the card's option screen: the option shown, the date confirmed, the cancellation sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OptionTravelCancelScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The dispatcher reads this status at each request, so a test sets it before opening the
     * screen.
     */
    private var cancelStatus = "DONE"
    /**
     * Holds the method and path of each request that matched neither the restitution prefix nor
     * the inits prefix, which are the cancellation calls.
     */
    private val cancels = mutableListOf<String>()
    /**
     * The server starts when the test instance is built, so url() already works when start()
     * registers the endpoints.
     */
    private val bank = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Requests are routed by path prefix. The restitution answer gives the card shown on
            // screen, and the inits answer gives the journey id journey-7 that the cancellation
            // path later carries.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/travel/restitution") -> MockResponse().setBody("""{"ikacmon":"52180000000482365",
                    "hiddenpan":"4974XXXXXXXX1437","productLabel":"VISA PREMIER","accountNumber":"00012345678","accountLabel":"Compte Chèque",
                    "travelInfos":{"label":"Option Voyage","owned":true,"price":3.99,"period":"month","closingDate":"0001-01-01","activationDate":"2022-04-02"}}""")
                request.path!!.startsWith("/travel/inits") -> MockResponse().setBody("""{"idJourney":"journey-7","cards":[{"ikacmon":"52180000000482365",
                    "hiddenpan":"4974XXXXXXXX1437","productLabel":"VISA PREMIER","debitType":"DEBIT","accountNumber":"00012345678","accountLabel":"Compte Chèque",
                    "travel":{"owned":true,"price":3.99,"period":"month","requestDate":"02/04/2022","effectiveDate":"02/04/2022"}}]}""")
                else -> MockResponse().setBody("""{"status":"$cancelStatus"}""").also { cancels += "${request.method} ${request.path}" }
            }
        }
        start()
    }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Every test runs with a PART profile in the session store.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.API_TRAVEL_RESTITUTION to VersioningUrl(bank.url("/travel/restitution").toString()),
            ServiceEndpoint.API_TRAVEL_INITS to VersioningUrl(bank.url("/travel/inits").toString()),
            ServiceEndpoint.API_TRAVEL_RESILIATION to VersioningUrl(bank.url("/travel/").toString() + "{idjourney}/resiliation")))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Idles the main looper and polls [done] every 20 ms for up to 10 seconds, so results posted
     * from background work reach the views. On timeout it returns without failing, and the asserts
     * that follow report the problem.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Opens the card's option screen, asks to cancel and accepts the date the dialog gives. */
    private fun cancelOption(): OptionTravelCancelActivity {
        val activity = Robolectric.buildActivity(OptionTravelCancelActivity::class.java,
            OptionTravelCancelActivity.createIntent(app, "52180000000482365")).setup().get()
        val card = activity.binding.optionTravelCancelCardDetails.cancelCardData
        awaitUntil { card.cardTypeTextView.text.isNotEmpty() }
        // Child 0 of the flipper is the card details page and child 1 is the confirmation page.
        assertEquals(0, activity.binding.flipper.displayedChild)
        assertEquals("VISA PREMIER", card.cardTypeTextView.text.toString())

        activity.binding.optionTravelCancelCardDetails.optionTravelCancelButton.performClick()
        // Tapping cancel opens the date dialog, and accepting it with the positive button sends
        // the cancellation.
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return activity
    }

    @Test
    fun `the option is cancelled once its date is confirmed, and the confirmation is shown`() {
        val activity = cancelOption()
        awaitUntil { activity.binding.flipper.displayedChild == 1 }

        // Exactly one DELETE is expected. It carries the journey id in the path and the
        // restitution answer's option label, URL-encoded, as the ikacmon query parameter.
        assertEquals(listOf("DELETE /travel/journey-7/resiliation?ikacmon=Option%20Voyage"), cancels)
        assertEquals(1, activity.binding.flipper.displayedChild)
        val message = activity.binding.optionTravelCancelConfirmed.descriptionTextView.text.toString()
        // The message must contain the date from the inits answer. The message is also the
        // assertion's failure text.
        assertTrue(message, message.contains("02/04/2022"))
    }

    @Test
    fun `a refused cancellation shows the error dialog`() {
        cancelStatus = "KO"
        val activity = cancelOption()
        val dateDialog = ShadowDialog.getLatestDialog()
        // Waits for a dialog other than the date dialog, which is the error dialog.
        awaitUntil { ShadowDialog.getLatestDialog() !== dateDialog }

        assertEquals(1, cancels.size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.binding.flipper.displayedChild != 1)
    }
}
