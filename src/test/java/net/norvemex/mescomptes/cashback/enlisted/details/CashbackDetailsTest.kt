/*
 * Checks the cashback details pages, one per state, each showing the bank's total and the list of
 * cashbacks. Before each test, CashbackBank serves the statistics and transactions endpoints from
 * a local server. page() hosts CashbackDetailsFragment for one state in a bare AppCompatActivity.
 * The tests then poll with awaitUntil, which idles the main looper, until the views are filled.
 * Texts are read through plain() so that no-break spaces in French amounts compare as ordinary
 * spaces.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.awaitUntil
import net.norvemex.mescomptes.cashback.plain
import net.norvemex.mescomptes.cashback.texts
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The client's cashback in detail: for each state (pending, validated, paid) its total and its cashbacks from the bank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackDetailsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bank: CashbackBank

    @Before
    fun start() {
        // Both services are mapped to local paths, so the server's `answers` map controls what
        // each returns.
        bank = CashbackBank(ServiceEndpoint.WS_CASHBACK_STATISTICS to "/cashback/statistics",
            ServiceEndpoint.WS_CASHBACK_TRANSACTIONS to "/cashback/cashbacks")
        // The totals per state are 4.5 pending, 12.3 validated and 20 paid; the pages show them
        // formatted, as in "4,50 €".
        bank.answers["/cashback/statistics"] = """{"cashbackStatistics":{"cashbackNumber":3,
            "totalPendingCashbackAmount":4.5,"totalValidatedCashbackAmount":12.3,"totalPaidCashbackAmount":20}}"""
        // An empty list makes the pending page show its empty text.
        bank.answers["/cashback/cashbacks"] = """{"cashbacks":[]}"""
    }

    /**
     * Shuts down the local server after each test.
     */
    @After
    fun stop() = bank.stop()

    /** The page of one state, as the details screen's pager shows it. */
    private fun page(state: CashbackDetailsPage): AppCompatActivity {
        // The theme is set before setup(), so the activity and the fragment's views are created
        // with the app's theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java, Intent()).also { it.get().setTheme(R.style.MesComptes_Theme) }.setup().get()
        // commitNow adds the fragment synchronously, so its views exist when page() returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CashbackDetailsFragment.newInstance(state)).commitNow()
        return host
    }

    private fun text(page: AppCompatActivity, id: Int) = plain(page.findViewById<TextView>(id).text)

    @Test
    fun `the pending page shows the pending total of the bank, and says when no cashback is pending`() {
        val page = page(CashbackDetailsPage.PENDING)
        // The wait covers both the amount and the empty text, because they come from two separate
        // requests.
        awaitUntil { text(page, R.id.cashbackDetailsFragmentAmount).isNotEmpty() && text(page, R.id.cashbackDetailsEmptyTextView).isNotEmpty() }

        assertEquals("4,50 €", text(page, R.id.cashbackDetailsFragmentAmount))
        assertEquals("En cours de traitement", text(page, R.id.cashbackDetailsFragmentTitle))
        assertEquals("Aucun cashback en cours de traitement", text(page, R.id.cashbackDetailsEmptyTextView))
        assertEquals(View.GONE, page.findViewById<View>(R.id.cashbackDetailsFragmentProcessingInformation).visibility)
        // The list is sorted because the two requests may reach the server in either order. Each
        // request carries its own query: the state for the list and byMonth=false for the
        // statistics.
        assertEquals(listOf("/cashback/cashbacks?status=PENDING", "/cashback/statistics?byMonth=false"), bank.asked().sorted())
    }

    @Test
    fun `the validated page warns of cashbacks still pending and explains itself in a popin`() {
        val page = page(CashbackDetailsPage.VALIDATED)
        awaitUntil { text(page, R.id.cashbackDetailsFragmentAmount).isNotEmpty() }

        assertEquals("12,30 €", text(page, R.id.cashbackDetailsFragmentAmount))
        assertEquals("Validé", text(page, R.id.cashbackDetailsFragmentTitle))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cashbackDetailsFragmentProcessingInformation).visibility)
        // Tapping the description opens a dialog, which is read through the latest dialog's decor
        // view.
        page.findViewById<View>(R.id.cashbackDetailsFragmentDescription).performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains("Les cashbacks validés sont versés sur votre compte au début du mois suivant."))
    }

    @Test
    fun `without the bank's statistics the error is shown`() {
        // Without an answer for this path, the server's dispatcher returns 500.
        bank.answers.remove("/cashback/statistics")
        page(CashbackDetailsPage.PAID)
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Une erreur est survenue. Veuillez réessayer plus tard."))
    }
}
