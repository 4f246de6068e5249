/*
 * Opens the cosignatories screen under Robolectric with the app's real component. The contract
 * consultation endpoint points at a local MockWebServer that replies with a queued response. Each
 * test enqueues one answer and builds the activity for contract GCC-42. It then idles the main
 * looper until the screen reacts and reads the texts shown or the latest dialog. Before each test
 * the application is started and a private customer profile is set; after it the server is shut
 * down.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.waitingcontract.cosignatories.ListPendingContractCosignatoriesActivity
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

/** The cosignatories of a contract waiting for signature (the signing summary's "cosignatories"): who signed and when, who is awaited. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PendingContractCosignatoriesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started as soon as the test instance is built, so its URL is ready when start() registers
     * the endpoint.
     */
    private val bank = MockWebServer().apply { start() }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Runs after the application start, on the component that start provides.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.CONSULT_CONTRACT to VersioningUrl(bank.url("/contracts/consult").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Idles the main looper and checks the condition every 20 ms for up to 10 s. At the deadline
     * it returns without failing, so the assertions that follow are what fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun open(answer: MockResponse): ListPendingContractCosignatoriesActivity {
        // Queued before the activity is built, so the screen's first request receives this answer.
        bank.enqueue(answer)
        return Robolectric.buildActivity(ListPendingContractCosignatoriesActivity::class.java,
            ListPendingContractCosignatoriesActivity.createIntent(app, "GCC-42")).setup().get()
    }

    /**
     * Collects the non-blank texts of every TextView below this view, depth first in child order;
     * other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun `the signed cosignatories show with their date, the awaited ones apart`() {
        val activity = open(MockResponse().setBody("""{"data":{"afficheCosign":true,"afficheSynth":false,"possSignManuscrite":false,
            "signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,"statut":"En Signature","sousStatut":"attente",
            "signataire":{"nom":"Martin","prenom":"Paul","civilite":"M","telSelectionne":"06","emailSelectionne":"p@m.fr","modeAuthentification":true},
            "cosignataire":[{"nom":"Martin","prenom":"Anne","dateSignature":"05/03/2026","statutEnAttente":false},
                            {"nom":"Petit","prenom":"Luc","dateSignature":null,"statutEnAttente":true}]}}"""))
        val signed = activity.findViewById<ViewGroup>(R.id.cosignatoriesHavingSignedLinearLayout)
        // Waits until the first signed row is added, which only happens once the server's answer
        // has been handled.
        awaitUntil { signed.childCount > 0 }

        // The contract id must appear in the request's path or body.
        assertTrue(bank.takeRequest().let { it.path + it.body.readUtf8() }.contains("GCC-42"))
        // Anne, with a date and statutEnAttente false, is listed as signed with that date. Luc,
        // with no date and statutEnAttente true, shows only his name among those awaited. In both
        // rows the first name comes before the last name.
        assertEquals(listOf("Anne Martin", "A signé le 05/03/2026"), signed.texts())
        assertEquals(listOf("Luc Petit"), activity.findViewById<ViewGroup>(R.id.pendingCosignatoriesLinearLayout).texts())
        // Each label carries its group's count, one for each group here.
        assertEquals(listOf("Cosignataires ayant signé (1)", "Cosignataires en attente (1)"),
            listOf(R.id.signedCosignatoriesLabelTextView, R.id.pendingCosignatoriesLabelTextView).map { activity.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun `a refused consultation shows the error`() {
        open(MockResponse().setResponseCode(500))
        // A 500 from the server should end in an error dialog; the wait stops as soon as any
        // dialog exists.
        awaitUntil { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
