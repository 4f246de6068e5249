/*
 * Exercises the first subscription step against a MockWebServer whose dispatcher answers
 * eligibility and customer info by path prefix. Each test builds MobileoActivity with open and
 * uses awaitUntil to poll the main looper until the expected view or dialog appears. The
 * eligibility answer comes from a var that a test sets before opening the screen. The ineligible
 * test also counts the server's requests, to show that the info service was never called.
 */
package net.norvemex.mescomptes.mobileo

import android.os.Looper
import android.view.View
import android.widget.TextView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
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

/** Step 1 of the phone insurance subscription: the customer's eligibility, then the identity the contract will use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MobileoVerificationScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read by the dispatcher on each eligibility request, so a test changes it before open to get
     * a refusal.
     */
    private var eligibility = """{"eligibility":true,"codeCause":""}"""
    private val bank = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/mobileo/eligibility") -> MockResponse().setBody(eligibility)
                // The info answer carries a single address, so the identity step has one postal
                // address to show.
                request.path!!.startsWith("/mobileo/info") -> MockResponse().setBody("""{"id":"C1","civility":"M.","surname":"Paul",
                    "name":"Martin","birthDate":"14/07/1980","birthPlace":"Lyon","addresses":[{"titles":["M. Paul Martin"],
                    "lines":["12 rue des Lilas"],"zipCode":"69001","city":"Lyon"}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Inside apply this is MockWebServer.start, run while the field is built, so bank.url
        // works in @Before.
        start()
    }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_MOBILEO_ELIGIBILITY to VersioningUrl(bank.url("/mobileo/eligibility").toString()),
            ServiceEndpoint.WS_MOBILEO_INFO to VersioningUrl(bank.url("/mobileo/info").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Runs the main looper, then checks done, every 20 ms for up to 10 seconds. It returns without
     * failing on timeout.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * setup runs create, start and resume, which is where the eligibility check is sent.
     */
    private fun open(): MobileoActivity =
        Robolectric.buildActivity(MobileoActivity::class.java, MobileoActivity.createIntent(app)).setup().get()

    private fun MobileoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `an eligible customer sees the identity to check, and goes on to the conditions`() {
        val activity = open()
        // The last name is filled only once the info answer has been bound, so it shows that every
        // identity field is ready to be read.
        awaitUntil { activity.text(R.id.lastnameValueTextView).isNotEmpty() }

        // Each field is expected to show its info value unchanged: civility, surname in the name
        // field, name in the last name field, and the birth date and place.
        assertEquals("M.", activity.text(R.id.civilityValueTextView))
        assertEquals("Paul", activity.text(R.id.nameValueTextView))
        assertEquals("Martin", activity.text(R.id.lastnameValueTextView))
        assertEquals("14/07/1980", activity.text(R.id.birthDateValueTextView))
        assertEquals("Lyon", activity.text(R.id.birthPlaceValueTextView))

        activity.findViewById<View>(R.id.validateButton).performClick()
        // The conditions step replaces the identity in fragmentContainer once the identity is
        // validated.
        awaitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MobileoStep2ConditionsFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MobileoStep2ConditionsFragment)
    }

    @Test
    fun `an ineligible customer is told why, and no identity is asked`() {
        // Set before open so that the first eligibility request gets the refusal with this cause
        // code.
        eligibility = """{"eligibility":false,"codeCause":"M00005"}"""
        open()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's message is expected to be this string resource for the cause code sent.
        assertEquals(app.getString(R.string.mutation_ineligible_scoring), dialog.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // One request means the eligibility call alone, so the info service was never reached.
        assertTrue(bank.requestCount == 1)
    }
}
