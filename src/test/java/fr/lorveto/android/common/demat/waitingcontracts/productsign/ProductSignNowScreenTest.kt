/*
 * Starts the real confirmation screen inside the host application, with the contract consultation
 * endpoint pointed at a local MockWebServer. Each test taps continue and reads which activity the
 * screen starts. The answer's screenType chooses between the signing summary and the not-eligible
 * screen, and a server error shows a dialog instead. Each check waits, idling the main looper,
 * until the expected effect appears.
 */
package fr.lorveto.android.common.demat.waitingcontracts.productsign

import android.os.Looper
import android.view.View
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.waitingcontract.WaitingContractNotEligibleActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobileo.MobileoConfirmationActivity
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
 * Signing a just-subscribed product now (the phone insurance confirmation's "continue"): the contract's size, as the bank
 * gives it, opens the signing summary on a phone large enough for it, else the screen saying it cannot be signed here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class, qualifiers = "w400dp-h800dp-xhdpi")
class ProductSignNowScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started on construction. JUnit builds a new instance for each test, so each test has its own
     * server, which stop shuts down.
     */
    private val bank = MockWebServer().apply { start() }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // A PART profile is put in the session store before any screen is built.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The consultation endpoint resolves to this server, so the request made after the tap
        // receives the queued answer.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.CONSULT_CONTRACT to VersioningUrl(bank.url("/contracts/consult").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Returns at the deadline without failing, so a missed wait shows up in the assertion that
     * follows. Each round runs what is queued on the main looper, checks the condition, then
     * sleeps 20 ms so work on other threads can go on.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun contract(size: String) = MockResponse().setBody("""{"data":{"afficheCosign":false,"afficheSynth":true,"possSignManuscrite":false,
        "signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,"statut":"En Signature","sousStatut":"attente","screenType":"$size","cosignataire":[],
        "signataire":{"nom":"Martin","prenom":"Paul","civilite":"M","telSelectionne":"06","emailSelectionne":"p@m.fr","modeAuthentification":true}}}""")

    /** Opens the confirmation of the contract GCC-42 and taps "continue"; returns the screen it leads to. */
    private fun signNow(answer: MockResponse): MobileoConfirmationActivity {
        // Queued before the activity exists, because MockWebServer hands out its queue in order
        // and the first request must get this answer.
        bank.enqueue(answer)
        val activity = Robolectric.buildActivity(MobileoConfirmationActivity::class.java,
            MobileoConfirmationActivity.createIntent(app, "GCC-42")).setup().get()
        activity.findViewById<View>(R.id.continueButton).performClick()
        return activity
    }

    private fun opened(activity: MobileoConfirmationActivity): String? {
        // peekNextStartedActivity leaves the started intent in place, and nextStartedActivity then
        // takes it. The result is null if nothing was started by the deadline.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun `a large contract opens its signing summary, for the contract asked`() {
        val activity = signNow(contract("lg"))

        assertEquals(WaitingContractSummaryActivity::class.java.name, opened(activity))
        // takeRequest gives the first recorded request. The id may travel in the path or in the
        // body, so both are searched.
        assertTrue(bank.takeRequest().let { it.path + it.body.readUtf8() }.contains("GCC-42"))
    }

    @Test
    fun `a small contract cannot be signed on this phone`() {
        assertEquals(WaitingContractNotEligibleActivity::class.java.name, opened(signNow(contract("sm"))))
    }

    @Test
    fun `a refused consultation shows the error and opens nothing`() {
        val activity = signNow(MockResponse().setResponseCode(500))
        // The dialog is awaited first, so the check that no activity was started runs after the
        // failed answer has been handled.
        awaitUntil { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
