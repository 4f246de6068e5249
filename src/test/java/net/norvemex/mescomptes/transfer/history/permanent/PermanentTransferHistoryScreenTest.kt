/*
 * Serves both bank endpoints from one MockWebServer, points the app's endpoint resolver at it,
 * opens the permanent transfer history activity, and waits until both of its containers have rows.
 * The dispatcher chooses a JSON body by request path: paths starting with /vpp get two standing
 * orders, and every other path gets the history holding one delayed transfer. The session profile,
 * the endpoint map and the feature flag are all set after app.start() and before the activity is
 * built. The assertions then read the rows' texts through texts().
 */
package net.norvemex.mescomptes.transfer.history.permanent

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The scheduled and permanent transfers screen, over the bank's transfer history and standing orders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PermanentTransferHistoryScreenTest {

    /**
     * Cast to ScreenHostApplication so that start() can be called before
     * AppComponentHolder.component is used.
     */
    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
    /**
     * One server per test instance, shut down by stop() after each test whether the assertions
     * passed or not.
     */
    private val bank = MockWebServer()

    @After
    fun stop() = bank.shutdown()

    /**
     * Builds one standing order whose idVirement, motif and referenceBancaire vary with id, so
     * vpp("V1") carries motif "Epargne V1", one of the texts the last assertion looks for.
     */
    private fun vpp(id: String) = """{"idVirement":"$id","prochainEcheance":"05/01/2027","montant":"80.5","motif":"Epargne $id",
        "codePeriodicite":"M","periode":"Mensuelle","libelle":"Compte","numero":"0001","numeroCompteReceveur":"0002",
        "derniereEcheance":"à révocation","supprimable":"1","modifiable":"1","referenceBancaire":"R$id","ibanCrypteDebiteur":"FRD",
        "ibanCrypte":"FRC","typeVPP":1,"issueThaler":0,"familleCompteAcrediter":"100"}"""

    /**
     * The single history entry; its motif "Loyer decembre" is the text the scheduled container
     * must show.
     */
    private val delayed = """{"reference":"Clate","referenceAffichage":"late","motif":"Loyer decembre","libelleCompteDebite":"Compte",
        "numeroCompteDebite":"0001","libelleCompteCredite":"Livret","numeroCompteCredite":"0002","devise":"EUR","rate":"1",
        "montant":"50.00","dateStatut":"2026-12-04 09:00:00","dateSaisie":"2026-12-01 10:00:00","statut":"3",
        "montantFrais":"0","immediat":false,"ip":false}"""

    /**
     * Collects non-blank texts of a view tree depth-first; subclasses of TextView count as
     * TextViews, and any other leaf view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the screen lists the delayed transfer and the standing orders read from the bank`() {
        // Both endpoints share this one dispatcher, so the path prefix alone decides which body a
        // request gets.
        bank.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Content-Type", "application/json").setBody(
                if (request.path!!.startsWith("/vpp")) """{"codeRetour":"0","data":{"infoVirement":{"virementsPermanents":[${vpp("V1")},${vpp("V2")}]}}}"""
                else """{"codeRetour":"0","message":"OK","data":{"historiqueVirement":{"virements":[$delayed]}}}""")
        }
        // Started before bank.url() is used below, so the endpoint map holds the server's real
        // host and port.
        bank.start()
        app.start()
        // The profile the screen finds in the session store when it loads.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        AppComponentHolder.component.getEndpointResolver().endpoints = mapOf(
            ServiceEndpoint.TRANSFER_HISTORY to VersioningUrl(bank.url("/historique").toString()),
            ServiceEndpoint.TRANSFER_RESTITUTION_VPP to VersioningUrl(bank.url("/vpp").toString()))
        // State 1 for PERMANENT_TRANSFER_PRO, set before the activity is built.
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.PERMANENT_TRANSFER_PRO, 1)

        val activity = Robolectric.buildActivity(PermanentTransferHistoryActivity::class.java,
            PermanentTransferHistoryActivity.createIntent(app)).setup().get()
        val scheduled = activity.findViewById<LinearLayout>(R.id.scheduledContainer)
        val permanent = activity.findViewById<LinearLayout>(R.id.permanentContainerLayout)
        // Responses arrive off the main thread, so the loop sleeps and drains the main looper for
        // up to ten seconds, stopping once scheduled has a row and permanent has at least two.
        val deadline = System.currentTimeMillis() + 10_000
        while ((scheduled.childCount == 0 || permanent.childCount < 2) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // If the deadline passed first, these counts fail instead of the test hanging.
        assertEquals(1, scheduled.childCount)
        assertEquals(true, texts(scheduled).contains("Loyer decembre"))
        assertEquals(2, permanent.childCount)
        // Maps each expected motif to whether it was found, so a failure shows which of the two is
        // missing.
        assertEquals(listOf(true, true), listOf("Epargne V1", "Epargne V2").map { texts(permanent).contains(it) })
    }
}
