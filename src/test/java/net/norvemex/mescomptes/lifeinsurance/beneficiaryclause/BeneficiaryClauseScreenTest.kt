/*
 * Drives BeneficiaryClauseActivity under Robolectric against a MockWebServer that answers for the
 * bank's contract endpoint. start() runs before each test and must come before open(): it starts
 * the host application, stores a profile in the session and points the contract endpoint at the
 * server. Each test queues one contract reply whose clause list it chooses, builds the activity,
 * then polls the main looper until the asynchronous load shows a result: clause text or an error
 * dialog. Each test then checks what the screen does next: it opens the contact page or it closes.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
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

/** The beneficiary clause of a life insurance contract: read from the bank's contract, with a way to contact the adviser, or an error that closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class BeneficiaryClauseScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server is started as the test object is built, so its URL already exists when start()
     * registers it; stop() shuts it down after each test.
     */
    private val bank = MockWebServer().apply { start() }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The session holds a profile of type PART before any screen is built.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Only the life insurance contract endpoint is mapped, to the server's "/av/contrat" path,
        // which the first test checks on the recorded request.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.LIFE_INSURANCE_INFO_CONTRACT_AV to VersioningUrl(bank.url("/av/contrat").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Gives background work up to 10 seconds, sleeping 20 ms and then running the main looper's
     * queued tasks on each pass, so replies handed back to the main thread get processed. On
     * timeout it returns quietly and the caller's next assertion fails instead.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(clause: String): BeneficiaryClauseActivity {
        // The single queued reply has codeRetour "0" and a fixed contract, with the clause spliced
        // in raw as libClauseBenef, so the caller must pass a JSON array literal such as ["..."]
        // or [].
        bank.enqueue(MockResponse().setBody("""{"codeRetour":"0","data":{"infosContrat":{"isBPF":false,
            "cartouche":{"libelleContrat":"Vie Plus","libelleTypeContrat":"Assurance vie","numContrat":"N1","titulaireContrat":"CAMILLE",
                "dateValorisation":"10/12/2026","dateEffet":"01/02/2015","epargneConstituee":12500.5},
            "repartition":{"totalVerseDepuisOrigine":10000,"totalVerseNonRachete":9000,"totalVerseDepuisDebutAnnee":500,"totalRachete":1000,
                "listeSupport":[]},
            "caracteristiques":{"dateEffet":"01/02/2015","indicOpposition":false,"indicOppositionWeb":false,"indicCoSouscription":false,
                "indicMandatGestion":false,"libClauseBenef":$clause}}}}"""))
        // setup() takes the activity through its creation and resume before it is returned; "AV-1"
        // is the id handed to createIntent.
        return Robolectric.buildActivity(BeneficiaryClauseActivity::class.java, BeneficiaryClauseActivity.createIntent(app, "AV-1")).setup().get()
    }

    @Test
    fun `the contract's clause is shown, and its contact button opens the contact page`() {
        val screen = open("""["Mon conjoint, à défaut mes enfants"]""")
        val text = screen.findViewById<TextView>(R.id.contentTextView)
        // The text view stays empty until the contract reply has been handled on the main thread.
        awaitUntil { text.text.isNotEmpty() }

        assertEquals("Mon conjoint, à défaut mes enfants", text.text.toString())
        screen.findViewById<View>(R.id.contactButton).performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the next
        // line still finds it.
        awaitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("CONTACT", shadowOf(screen).nextStartedActivity.getSerializableExtra("EXTRA_ITEM").toString())
        // takeRequest returns the first recorded request; the query string is cut off so only the
        // path is compared.
        assertEquals("/av/contrat", bank.takeRequest().path!!.substringBefore('?'))
    }

    @Test
    fun `a contract without clause shows an error, and closing it closes the screen`() {
        // An empty clause list is the case that must produce the error dialog.
        val screen = open("[]")
        // getLatestDialog is null until a dialog has been shown, hence the safe call and the
        // comparison with true.
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val error = ShadowDialog.getLatestDialog() as AlertDialog
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs any work the click queued on the main thread before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
