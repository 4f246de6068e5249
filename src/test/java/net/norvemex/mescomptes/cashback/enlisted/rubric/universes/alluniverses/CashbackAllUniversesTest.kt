/*
 * Checks the all-universes list against a CashbackBank that serves only the universes endpoint.
 * The list always starts with a fixed entry and follows it with the bank's universes in their
 * given order. Tapping a bank universe opens its detail screen with the id and name as extras,
 * while the fixed entry opens the partner search. A failed load shows the shared error view, and
 * its retry button asks the bank again, so an answer filled in between the two calls fills the
 * list.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses

import android.view.View
import android.widget.TextView
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.nextStarted
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.awaitUntil
import net.norvemex.mescomptes.cashback.enlisted.partners.search.CashbackSearchPartnersListActivity
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsActivity
import net.norvemex.mescomptes.cashback.rowViews
import net.norvemex.mescomptes.cashback.rows
import net.norvemex.mescomptes.cashback.tap
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** All the cashback universes: the bank's universes after an entry for every partner, each opening its own screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackAllUniversesTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bank: CashbackBank

    @Before
    fun start() {
        bank = CashbackBank(ServiceEndpoint.WS_CASHBACK_UNIVERSES to "/cashback/universes")
    }

    @After
    fun stop() = bank.stop()

    /**
     * The intent carries no arguments, so the whole content comes from the single universes
     * request.
     */
    private fun open() = Robolectric.buildActivity(CashbackAllUniversesActivity::class.java, CashbackAllUniversesActivity.createIntent(app)).setup().get()

    /**
     * The list is not inside an include, so the activity's content root serves as the section
     * passed to `rows`.
     */
    private fun universes(screen: CashbackAllUniversesActivity) = rows(screen, android.R.id.content, R.id.cashbackAllUniversesRecyclerView)

    @Test
    fun `the bank's universes follow the all-partners entry, and each opens its screen`() {
        bank.answers["/cashback/universes"] = """{"universes":[{"id":"food-drink","name":"Alimentation"},{"id":"fashion","name":"Mode"}]}"""
        val screen = open()
        // Waits on the last row, because the fixed first entry can be present before the bank's
        // universes arrive.
        awaitUntil { universes(screen).lastOrNull() == "Mode" }

        // The two bank universes, food-drink then fashion, follow "Toutes les marques", giving
        // three rows.
        assertEquals(listOf("Toutes les marques", "Alimentation", "Mode"), universes(screen))
        val rows = rowViews(screen, android.R.id.content, R.id.cashbackAllUniversesRecyclerView)
        // Index 1 is the first bank universe, because index 0 is the fixed entry.
        tap(rows[1])
        val details = nextStarted()!!
        assertEquals(CashbackUniverseDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("food-drink", details.getStringExtra("PARAM#909"))
        assertEquals("Alimentation", details.getStringExtra("PARAM#910"))
        // The fixed entry goes to the partner search list, not to a universe detail screen.
        tap(rows[0])
        assertEquals(CashbackSearchPartnersListActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun `without the bank's answer the error is shown, and a retry brings the universes`() {
        val screen = open()
        val error = screen.findViewById<View>(R.id.cashbackAllUniversesError)
        // The answers map is empty at this point, so the first request fails and the error text is
        // filled in.
        awaitUntil { error.findViewById<TextView>(R.id.cashbackErrorMessageTextView).text.isNotEmpty() }
        assertEquals("Une erreur est survenue. Veuillez réessayer plus tard.", error.findViewById<TextView>(R.id.cashbackErrorMessageTextView).text.toString())

        // The answer is set only after the failure, so the retry click below is what succeeds and
        // fills the list.
        bank.answers["/cashback/universes"] = """{"universes":[{"id":"fashion","name":"Mode"}]}"""
        error.findViewById<View>(R.id.cashbackErrorRetryButton).performClick()
        awaitUntil { universes(screen).lastOrNull() == "Mode" }
        // A single bank universe plus the fixed entry gives two rows.
        assertEquals(listOf("Toutes les marques", "Mode"), universes(screen))
    }
}
