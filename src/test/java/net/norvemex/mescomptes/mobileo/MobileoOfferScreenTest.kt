/*
 * Drives the phone insurance subscription under Robolectric from the identity step, through the
 * conditions, to the offer, against a MockWebServer whose dispatcher answers each service by its
 * path prefix. Each test calls openOffer, which clicks through the first two steps and uses
 * awaitUntil to poll the main looper until the offer's fields are filled. It then calls validate,
 * which taps the button nested in the offer's validate control. The dispatcher records every
 * validation body in validations and answers with whatever validation holds at that moment.
 * accountsHeld can hold back the accounts answer, so a test can tap validate before any account is
 * shown.
 */
package net.norvemex.mescomptes.mobileo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.squareup.picasso.Picasso
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.ui.view.LoadingButton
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Step 3 of the phone insurance subscription: the offer's price, the account to debit, and the subscription sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MobileoOfferScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var because the dispatcher reads it only when a validation request arrives, so a test can
     * swap in another answer before it taps validate, as the refusal test does with a 500.
     */
    private var validation: MockResponse = MockResponse().setBody("""{"idProductContract":"PC-9","idContract":"CT-9","idProcessGCC":"GCC-42"}""")
    /**
     * Each validation request body, in arrival order. The tests assert there is exactly one, so a
     * tap made while no account is shown must send nothing.
     */
    private val validations = mutableListOf<String>()
    /**
     * With a count of 0, await returns at once and accounts are answered straight away. The second
     * test replaces it with a latch of 1, which holds the accounts answer until it counts down.
     */
    private var accountsHeld = CountDownLatch(0)
    private val bank = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Unknown paths get a 404. Both conditions endpoints map to the same
            // "/mobileo/conditions" prefix, so they share one answer.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/mobileo/eligibility") -> MockResponse().setBody("""{"eligibility":true,"codeCause":""}""")
                request.path!!.startsWith("/mobileo/info") -> MockResponse().setBody("""{"id":"C1","civility":"M.","surname":"Paul",
                    "name":"Martin","birthDate":"14/07/1980","birthPlace":"Lyon","addresses":[]}""")
                request.path!!.startsWith("/mobileo/conditions") -> MockResponse().setBody("""{"template":{"body":{"elements":[
                    {"type":"text","text":"Protégez votre mobile"},{"type":"text","text":"Casse et vol couverts"}]}}}""")
                request.path!!.startsWith("/mobileo/offer") -> MockResponse().setBody("""{"standardPrice":9.99,"priceOffer":7.99,"causeAdvantagePrice":"CLIENT"}""")
                // await runs on the server's dispatch thread, not the main looper, so the screen
                // keeps running while the answer is held. Its boolean result is dropped, so once
                // the 10 seconds are up the accounts are answered anyway.
                request.path!!.startsWith("/mobileo/accounts") -> accountsHeld.await(10, TimeUnit.SECONDS).let { MockResponse() }.setBody("""[{"idAccount":"A1","titleAccount":"Compte Chèque",
                    "codeAccount":"FR76 3000 4000 0100 0000 1234 567"},{"idAccount":"A2","titleAccount":"Compte Joint","codeAccount":"FR76 3000 4000 0200 0000 7654 321"}]""")
                // readUtf8 drains the request body, so it is read just this once, here.
                request.path!!.startsWith("/mobileo/validation") -> validation.also { validations += request.body.readUtf8() }
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Inside apply this resolves to MockWebServer.start, not to the test's @Before start.
        start()
    }

    /**
     * Must run before any activity is built, because the screens read the session profile and
     * resolve each service's URL from these endpoints.
     */
    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The slides' pictures load through Picasso, which the app's manifest provider starts.
        try { Picasso.setSingletonInstance(Picasso.Builder(app).build()) } catch (alreadySet: IllegalStateException) { }
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_MOBILEO_ELIGIBILITY to VersioningUrl(bank.url("/mobileo/eligibility").toString()),
            ServiceEndpoint.WS_MOBILEO_INFO to VersioningUrl(bank.url("/mobileo/info").toString()),
            ServiceEndpoint.WS_MOBILEO_CONDITIONS to VersioningUrl(bank.url("/mobileo/conditions").toString()),
            ServiceEndpoint.WS_MOBILEO_CONDITIONS_BPF to VersioningUrl(bank.url("/mobileo/conditions").toString()),
            ServiceEndpoint.WS_MOBILEO_OFFER to VersioningUrl(bank.url("/mobileo/offer").toString()),
            ServiceEndpoint.WS_MOBILEO_ACCOUNTS to VersioningUrl(bank.url("/mobileo/accounts").toString()),
            ServiceEndpoint.WS_MOBILEO_VALIDATION to VersioningUrl(bank.url("/mobileo/validation").toString())))
    }

    @After
    fun stop() {
        // Releases a dispatch thread that may still be held in the accounts await, so shutdown
        // need not wait out the 10 second timeout.
        accountsHeld.countDown()
        bank.shutdown()
    }

    /**
     * Runs the main looper's pending work, then checks done, every 20 ms for up to 10 seconds. On
     * timeout it returns without failing, so the assertion that follows is the one that reports
     * the failure.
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
     * Reads a TextView's text as a String. An empty result is the signal the waits use for data
     * not yet loaded.
     */
    private fun MobileoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the subscription and goes through the identity and the conditions to the offer. */
    private fun openOffer(accountShown: Boolean = true): MobileoActivity {
        // setup takes the activity through create, start and resume, which sets off the first
        // service calls.
        val activity = Robolectric.buildActivity(MobileoActivity::class.java, MobileoActivity.createIntent(app)).setup().get()
        // The last name is filled only once the info answer has arrived, which marks the identity
        // step as ready for its validate button.
        awaitUntil { activity.text(R.id.lastnameValueTextView).isNotEmpty() }
        activity.findViewById<View>(R.id.validateButton).performClick()
        awaitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MobileoStep2ConditionsFragment &&
            activity.text(R.id.headerTitleTextView).isNotEmpty() }
        activity.findViewById<View>(R.id.continueButton).performClick()
        // With accountShown false, the wait needs only the offer fragment and its price. This
        // leaves the accounts answer held back by accountsHeld.
        awaitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MobileoStep3OfferFragment &&
            (!accountShown || activity.text(R.id.checkingAccountTextView).isNotEmpty()) && activity.text(R.id.price1TextView).isNotEmpty() }
        return activity
    }

    /** Taps the offer's validate button, whose clicks go to the button inside it. */
    private fun validate(activity: MobileoActivity) {
        // The offer's validateButton is a ViewGroup that wraps the real Button, so a click on the
        // group itself would not reach the button's listener.
        val frame = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<ViewGroup>(R.id.validateButton)
        // Searches the children in order, depth first, and returns the first Button, whether a
        // direct child or inside a nested group. It returns null if there is none.
        fun ViewGroup.button(): Button? = (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull { it as? Button ?: (it as? ViewGroup)?.button() }
        frame.button()!!.performClick()
    }

    @Test
    fun `the offer price and the first account are shown, and validating subscribes on it and opens the confirmation`() {
        val activity = openOffer()

        // The offer body's priceOffer is 7.99, so the price text is expected to contain "7,99"
        // with a decimal comma. The text itself is the failure message.
        assertTrue(activity.text(R.id.price1TextView), activity.text(R.id.price1TextView).contains("7,99"))
        // The accounts answer lists A1 "Compte Chèque" before A2, and the offer is expected to
        // show the first one.
        assertEquals("Compte Chèque", activity.text(R.id.checkingAccountTextView))

        validate(activity)
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1, validations.size)
        // The subscription must name the shown account by its idAccount, A1.
        assertTrue(validations[0], validations[0].contains("A1"))
        assertEquals(MobileoConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a tap on validate before the account is shown does nothing, and validating once it is shown subscribes on it`() {
        // Replaced before openOffer so that the accounts request, made while the offer opens,
        // blocks in the dispatcher.
        accountsHeld = CountDownLatch(1)
        val activity = openOffer(accountShown = false)
        validate(activity)
        // Lets any work posted by the tap run before the button's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The button is not left spinning on a subscription that never starts.
        val button = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<LoadingButton>(R.id.validateButton)
        assertEquals(View.VISIBLE, button.innerButton.visibility)

        // Lets the held accounts answer go out, so the first account can appear.
        accountsHeld.countDown()
        awaitUntil { activity.text(R.id.checkingAccountTextView).isNotEmpty() }
        validate(activity)
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // Exactly one, because the tap made before the account appeared must not have sent a
        // subscription.
        assertEquals(1, validations.size)
        assertTrue(validations[0], validations[0].contains("A1"))
    }

    @Test
    fun `a subscription the bank refuses shows the error`() {
        // Set before openOffer so that the dispatcher returns a 500 to the validation request.
        validation = MockResponse().setResponseCode(500)
        val activity = openOffer()
        validate(activity)
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // peek leaves the queue untouched, and null here means the confirmation never started.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}
