/*
 * Checks the partner search screen: the list of partners grouped under initials, filtering by
 * name, and back clearing the search. CashbackBank serves the brands endpoint locally and keeps
 * the partner detail URL template as given, because that path does not start with "/". names()
 * binds each row through the list's adapter and reads either the partner name view or, for heading
 * rows, the row's joined texts. Each test waits until the expected row count appears before
 * asserting.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.nextStarted
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.awaitUntil
import net.norvemex.mescomptes.cashback.enlisted.partners.details.WebViewCashbackPartnerDetailsActivity
import net.norvemex.mescomptes.cashback.rowViews
import net.norvemex.mescomptes.cashback.plain
import net.norvemex.mescomptes.cashback.texts
import net.norvemex.mescomptes.cashback.tap
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Searching the cashback partners: every partner of the bank by initial, filtered by name as the client types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackPartnersSearchTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bank: CashbackBank

    @Before
    fun start() {
        // The {brandId} placeholder is expected to be filled with the tapped partner's id, "b-1"
        // for Cave Ambre.
        bank = CashbackBank(ServiceEndpoint.WS_CASHBACK_BRANDS to "/cashback/brands",
            ServiceEndpoint.URL_CASHBACK_PART_DETAIL_MARCHAND to "https://partners.example/brands/{brandId}")
        // The brands arrive in the order b-3, b-2, b-1 with "librairie" in lower case. The first
        // test expects them sorted by name under the headings "C" and "L".
        bank.answers["/cashback/brands"] = """{"brands":[
            {"id":"b-3","name":"librairie Nova","offerStatistics":{"offersCount":1,"minimumRewardRate":5,"maximumRewardRate":5}},
            {"id":"b-2","name":"Cafe Lumen","offerStatistics":{"offersCount":2,"minimumRewardRate":3,"maximumRewardRate":10}},
            {"id":"b-1","name":"Cave Ambre","offerStatistics":{"offersCount":1,"minimumRewardRate":4,"maximumRewardRate":4}}]}"""
    }

    @After
    fun stop() = bank.stop()

    private fun open() = Robolectric.buildActivity(CashbackSearchPartnersListActivity::class.java,
        CashbackSearchPartnersListActivity.createIntent(app)).setup().get()

    /** The partners' names, and the initials heading them (a loading placeholder's name is a plain view). */
    private fun names(screen: CashbackSearchPartnersListActivity) = rowViews(screen, android.R.id.content, R.id.cashbackPartnersRecyclerView)
        .map { row -> (row.findViewById<android.view.View>(R.id.cashbackPartnerNameTextView) as? TextView)?.text?.toString() ?: texts(row).joinToString() }

    @Test
    fun `every partner is listed under its initial, and a partner opens its page`() {
        val screen = open()
        // Five rows means three partners plus two headings.
        awaitUntil { names(screen).size == 5 }

        assertEquals(listOf("C", "Cafe Lumen", "Cave Ambre", "L", "librairie Nova"), names(screen))
        // Row 1 is Cafe Lumen, with offersCount 2 and maximumRewardRate 10, which gives the
        // "Plusieurs offres, jusqu'à 10 %" wording.
        assertEquals("• Plusieurs offres, jusqu'à 10 % remboursés", plain(rowViews(screen, android.R.id.content, R.id.cashbackPartnersRecyclerView)[1]
            .findViewById<TextView>(R.id.cashbackPartnerBestRewardRateTextView).text).trim())
        // The brands are requested once, and opening a partner makes no further request.
        assertEquals(listOf("/cashback/brands"), bank.asked())
        // Row 2 is Cave Ambre (id b-1); tap() clicks its first clickable view.
        tap(rowViews(screen, android.R.id.content, R.id.cashbackPartnersRecyclerView)[2])
        val page = nextStarted()!!
        assertEquals(WebViewCashbackPartnerDetailsActivity::class.java.name, page.component!!.className)
        // Compares extra values without relying on their key names.
        assertTrue(page.extras!!.keySet().map { page.extras!!.get(it) }.containsAll(listOf("https://partners.example/brands/b-1", "Cave Ambre")))
    }

    @Test
    fun `typing filters the partners by name, and back first clears the search`() {
        val screen = open()
        awaitUntil { names(screen).size == 5 }
        val search = screen.findViewById<SearchView>(R.id.cashbackSearchPartnersSearchView)

        // " CA", with its leading space and capitals, still matches both names that contain "ca".
        // The filtered list shows two rows with no headings.
        search.setQuery(" CA", false)
        awaitUntil { names(screen).size == 2 }
        assertEquals(listOf("Cafe Lumen", "Cave Ambre"), names(screen))

        // Back with a query present clears the search instead of closing the screen. The full list
        // then returns as three names without headings.
        screen.onBackPressed()
        awaitUntil { names(screen).size == 3 }
        assertEquals("", search.query.toString())
        assertEquals(listOf("Cafe Lumen", "Cave Ambre", "librairie Nova"), names(screen))
        assertFalse(screen.isFinishing)
    }
}
