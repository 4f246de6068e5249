/*
 * Covers the detail screen of one universe, opened with the id "food-drink" and the name
 * "Alimentation". The title comes from the name passed in the intent. The recommended offers and
 * the partner list both come from one brands request filtered by that universe id. Partners are
 * grouped under letter headers, and tapping a partner opens a web page whose URL is built from the
 * merchant template with the brand id filled in. Both failure tests rely on the brands answer
 * being missing when the screen opens.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.nextStarted
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.awaitUntil
import net.norvemex.mescomptes.cashback.enlisted.partners.details.WebViewCashbackPartnerDetailsActivity
import net.norvemex.mescomptes.cashback.rowViews
import net.norvemex.mescomptes.cashback.rows
import net.norvemex.mescomptes.cashback.tap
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One cashback universe: its name, the offers recommended in it and its partners, each opening the partner's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackUniverseDetailsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bank: CashbackBank

    @Before
    fun start() {
        // The two URL templates hold the placeholders filled in for partner pages and for universe
        // illustrations. The tap test checks the first one after substitution.
        bank = CashbackBank(ServiceEndpoint.WS_CASHBACK_BRANDS to "/cashback/brands",
            ServiceEndpoint.URL_CASHBACK_PART_DETAIL_MARCHAND to "https://partners.example/brands/{brandId}",
            ServiceEndpoint.URL_CASHBACK_ILLUSTRATIONS to "https://images.example/universes/{universeId}.png")
    }

    @After
    fun stop() = bank.stop()

    /**
     * The name given here becomes the toolbar title, and the id becomes the universeID query
     * parameter.
     */
    private fun open() = Robolectric.buildActivity(CashbackUniverseDetailsActivity::class.java,
        CashbackUniverseDetailsActivity.createIntent(app, "food-drink", "Alimentation")).setup().get()

    private fun partners(screen: CashbackUniverseDetailsActivity) =
        rows(screen, R.id.includeCashbackUniverseDetailsPartners, R.id.cashbackPartnersRecyclerView)

    @Test
    fun `the universe's recommended offers and partners come from the bank, and a partner opens its page`() {
        // Cafe Lumen comes first in the answer, and its rate range is 10 to 10. Boulangerie Ambre
        // comes second, with 4 to 4. Both belong to the opened universe.
        bank.answers["/cashback/brands"] = """{"brands":[
            {"id":"b-2","name":"Cafe Lumen","offerStatistics":{"offersCount":1,"minimumRewardRate":10,"maximumRewardRate":10},
             "universes":[{"id":"food-drink","name":"Alimentation"}]},
            {"id":"b-1","name":"Boulangerie Ambre","offerStatistics":{"offersCount":1,"minimumRewardRate":4,"maximumRewardRate":4},
             "universes":[{"id":"food-drink","name":"Alimentation"}]}]}"""
        val screen = open()
        // Two brands give four rows, because each brand is preceded by a header row for its first
        // letter.
        awaitUntil { partners(screen).size == 4 }

        assertEquals("Alimentation", screen.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // The recommended offers keep the bank's order, Cafe Lumen first, while the partner list
        // below is sorted by name.
        assertEquals(listOf("Cafe Lumen | Jusqu'à 10 % remboursés", "Boulangerie Ambre | Jusqu'à 4 % remboursés"),
            rows(screen, R.id.includeCashbackRubricRecommendedOffers, R.id.cashbackRecommendedOffersRecyclerView))
        val partners = partners(screen)
        // The sorted partner list reads B, Boulangerie Ambre, C, Cafe Lumen, so its headers are at
        // indices 0 and 2.
        assertEquals(listOf("B", "C"), listOf(partners[0], partners[2]))
        // The partner row is compared as a set of trimmed parts, so only its content is fixed, not
        // the order of name, offer summary and universe. With one offer and a 4 % maximum, the
        // summary reads "Une offre, jusqu'à 4 % remboursés".
        assertEquals(setOf("Boulangerie Ambre", "• Une offre, jusqu'à 4 % remboursés", "Alimentation"), partners[1].split(" | ").map { it.trim() }.toSet())
        // After `distinct()` the list holds one path, so both sections share the same filtered
        // request and no other endpoint is called.
        assertEquals(listOf("/cashback/brands?universeID=food-drink"), bank.asked().distinct())

        // Row 3 is Cafe Lumen, so its id b-2 replaces {brandId} in the template. The extras are
        // searched by value rather than by key.
        tap(rowViews(screen, R.id.includeCashbackUniverseDetailsPartners, R.id.cashbackPartnersRecyclerView)[3])
        val page = nextStarted()!!
        assertEquals(WebViewCashbackPartnerDetailsActivity::class.java.name, page.component!!.className)
        assertTrue(page.extras!!.keySet().map { page.extras!!.get(it) }.containsAll(listOf("https://partners.example/brands/b-2", "Cafe Lumen")))
    }

    @Test
    fun `without the bank's answer the recommended offers show the error`() {
        val screen = open()
        val offers = screen.findViewById<View>(R.id.includeCashbackRubricRecommendedOffers)
        awaitUntil { offers.findViewById<TextView>(R.id.cashbackErrorMessageTextView).text.isNotEmpty() }

        assertEquals("Une erreur est survenue. Veuillez réessayer plus tard.",
            offers.findViewById<TextView>(R.id.cashbackErrorMessageTextView).text.toString())
    }

    @Test
    fun `retrying the partners after a failure asks the bank for the universe's partners again`() {
        val screen = open()
        val section = screen.findViewById<View>(R.id.includeCashbackUniverseDetailsPartners)
        // The test treats flipper child 1 as the partners' failed state, and waits for it before
        // setting an answer.
        awaitUntil { section.findViewById<ViewFlipper>(R.id.partnersViewFlipper).displayedChild == 1 }
        bank.answers["/cashback/brands"] = """{"brands":[
            {"id":"b-1","name":"Boulangerie Ambre","offerStatistics":{"offersCount":1,"minimumRewardRate":4,"maximumRewardRate":4},
             "universes":[{"id":"food-drink","name":"Alimentation"}]}]}"""

        section.findViewById<View>(R.id.cashbackErrorRetryButton).performClick()
        // One brand now gives two rows, a letter header and the partner.
        awaitUntil { partners(screen).size == 2 }

        // The retry repeats the same universe-filtered query rather than an unfiltered one.
        assertEquals(listOf("/cashback/brands?universeID=food-drink"), bank.asked().distinct())
    }
}
