/*
 * Drives the phone insurance subscription from the identity step to the conditions step. A
 * MockWebServer answers eligibility, identity and conditions by path, and both conditions
 * endpoints point to the same path. Before each test, the host app is started, Picasso is
 * installed for the slide pictures, a profile is set and the versioning endpoints are aimed at the
 * server. openConditions waits for the identity, validates it and waits for the conditions
 * fragment. Each test then checks either the rendered conditions and the move to the offer, or the
 * error dialog when the conditions call fails.
 */
package net.norvemex.mescomptes.mobileo

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.squareup.picasso.Picasso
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

/** Step 2 of the phone insurance subscription: the offer's conditions, reached from the checked identity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MobileoConditionsScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var so a test can swap in another response before opening the screen; the dispatcher reads
     * it at request time. The template mixes text, list and slider elements, of which the first
     * two texts and the list are checked.
     */
    private var conditions: MockResponse = MockResponse().setBody("""{"template":{"body":{"elements":[
        {"type":"text","text":"Protégez votre mobile"},{"type":"text","text":"Casse, vol et oxydation couverts"},
        {"type":"list","title":"Vos garanties","elements":[{"text":"Casse"},{"text":"Vol"}]},
        {"type":"slider","elements":[{"img":"/img/casse.png","text":"Écran cassé ?"}]}]}}}""")
    private val bank = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Requests are routed by path prefix; any other path gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Eligible with an empty cause, so the flow goes on to the identity.
                request.path!!.startsWith("/mobileo/eligibility") -> MockResponse().setBody("""{"eligibility":true,"codeCause":""}""")
                request.path!!.startsWith("/mobileo/info") -> MockResponse().setBody("""{"id":"C1","civility":"M.","surname":"Paul",
                    "name":"Martin","birthDate":"14/07/1980","birthPlace":"Lyon","addresses":[]}""")
                request.path!!.startsWith("/mobileo/conditions") -> conditions
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The slides' pictures load through Picasso, which the app's manifest provider starts.
        try { Picasso.setSingletonInstance(Picasso.Builder(app).build()) } catch (alreadySet: IllegalStateException) { }
        // The session needs a profile before the subscription screen opens.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_MOBILEO_ELIGIBILITY to VersioningUrl(bank.url("/mobileo/eligibility").toString()),
            ServiceEndpoint.WS_MOBILEO_INFO to VersioningUrl(bank.url("/mobileo/info").toString()),
            ServiceEndpoint.WS_MOBILEO_CONDITIONS to VersioningUrl(bank.url("/mobileo/conditions").toString()),
            ServiceEndpoint.WS_MOBILEO_CONDITIONS_BPF to VersioningUrl(bank.url("/mobileo/conditions").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Drains the main looper, checks, then sleeps 20 ms, for up to ten seconds. On timeout it
     * returns quietly, so the following assertion reports the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Opens the subscription, and goes on from the identity once it is shown. */
    private fun openConditions(): MobileoActivity {
        val activity = Robolectric.buildActivity(MobileoActivity::class.java, MobileoActivity.createIntent(app)).setup().get()
        // A filled last name means the identity response has been shown.
        awaitUntil { activity.findViewById<TextView>(R.id.lastnameValueTextView).text.isNotEmpty() }
        activity.findViewById<View>(R.id.validateButton).performClick()
        // Step 2 is reached only once the fragment container holds the conditions fragment.
        awaitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MobileoStep2ConditionsFragment }
        return activity
    }

    private fun MobileoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the conditions show their title, description and list, and continuing opens the offer`() {
        val activity = openConditions()
        // The conditions load after the fragment appears, so the title is awaited.
        awaitUntil { activity.text(R.id.headerTitleTextView).isNotEmpty() }

        assertEquals("Protégez votre mobile", activity.text(R.id.headerTitleTextView))
        assertEquals("Casse, vol et oxydation couverts", activity.text(R.id.headerDescriptionTextView))
        // The list's title and each item are joined by line breaks into one text.
        assertEquals("Vos garanties\nCasse\nVol", activity.text(R.id.listTextView))

        // Continuing from the conditions must put the offer fragment in the same container.
        activity.findViewById<View>(R.id.continueButton).performClick()
        awaitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MobileoStep3OfferFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MobileoStep3OfferFragment)
    }

    @Test
    fun `conditions the bank cannot give show the error`() {
        // Only the conditions call fails with a 500; eligibility and identity still answer.
        conditions = MockResponse().setResponseCode(500)
        openConditions()
        // The error comes asynchronously, so the latest dialog is awaited before it is checked.
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
