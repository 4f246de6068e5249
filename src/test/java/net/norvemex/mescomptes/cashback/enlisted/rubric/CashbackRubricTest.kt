/*
 * Drives the enlisted client's cashback rubric screen on Robolectric against a CashbackBank whose
 * endpoints are mapped to local paths. Each test fills `answers` for those paths, or leaves them
 * empty to provoke failures, then opens the activity and waits with `awaitUntil`, because the
 * sections fill in on their own. Assertions read rendered rows, texts and visibilities, and check
 * the queried paths through `bank.asked()`. A new bank is built in `start` and stopped in `stop`,
 * so no answers or recorded requests carry over between tests.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.android.formatter.DateFormatter
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.nextStarted
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.awaitUntil
import net.norvemex.mescomptes.cashback.plain
import net.norvemex.mescomptes.cashback.rowViews
import net.norvemex.mescomptes.cashback.rows
import net.norvemex.mescomptes.cashback.tap
import net.norvemex.mescomptes.cashback.enlisted.details.CashbackDetailsActivity
import net.norvemex.mescomptes.cashback.enlisted.partners.search.CashbackSearchPartnersListActivity
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.CashbackAllUniversesActivity
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsActivity
import net.norvemex.mescomptes.main.AppComponentHolder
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
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/**
 * The cashback rubric of an enlisted client: this month's cashback, the best rewards, the universes, the offers
 * recommended, the banner asking the joint account's co-holder for consent, and the legal footer, from the bank's
 * answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackRubricTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bank: CashbackBank
    /**
     * A getter, not a stored value, because `bank` is lateinit and only assigned in `start`; a
     * plain initializer would run when the test instance is built and throw before the bank
     * exists.
     */
    private val answers get() = bank.answers

    @Before
    fun start() {
        // Each endpoint key is paired with the path or URL template the screen should use. The
        // answer keys in `answerAll` and the strings checked against `bank.asked()` are written
        // against these same paths.
        bank = CashbackBank(
            ServiceEndpoint.WS_CASHBACK_STATISTICS to "/cashback/statistics",
            ServiceEndpoint.WS_CASHBACK_OFFERS to "/cashback/offers",
            ServiceEndpoint.WS_CASHBACK_UNIVERSES to "/cashback/universes",
            ServiceEndpoint.WS_CASHBACK_BRANDS to "/cashback/brands",
            ServiceEndpoint.WS_CASHBACK_GET_ACCOUNTS to "/cashback/accounts",
            ServiceEndpoint.URL_CASHBACK_PART_DETAIL_MARCHAND to "https://partners.example/brands/{brandId}",
            ServiceEndpoint.URL_CASHBACK_ILLUSTRATIONS to "https://images.example/universes/{universeId}.png",
            ServiceEndpoint.GDPR_CASHBACK_URL to "https://docs.example/cashback-rgpd.pdf")
    }

    @After
    fun stop() = bank.stop()

    /**
     * Scopes the lookup to one section's include first, because every section reuses the same
     * error TextView id and an unscoped `findViewById` would return the first match.
     */
    private fun errorText(activity: Activity, section: Int) =
        activity.findViewById<View>(section).findViewById<TextView>(R.id.cashbackErrorMessageTextView).text.toString()

    /**
     * `setup()` takes the activity through create, start and resume, so loading has begun by the
     * time the tests wait.
     */
    private fun open() = Robolectric.buildActivity(CashbackRubricActivity::class.java, CashbackRubricActivity.createIntent(app)).setup().get()

    /**
     * One JSON answer per section. The numbers are chosen so the rendering can be traced: 12.3
     * validated, 4.5 pending, 0 paid, a 5.0 rate on the offer, and a reward range of 3 to 10 on
     * the brand. The joint account in PENDING_CONSENT is what makes the consent banner appear.
     */
    private fun answerAll() {
        answers["/cashback/statistics"] = """{"cashbackStatistics":{"cashbackNumber":3,
            "totalPendingCashbackAmount":4.5,"totalValidatedCashbackAmount":12.3,"totalPaidCashbackAmount":0}}"""
        answers["/cashback/offers"] = """{"offers":[{"id":"o-1","name":"Rentree","cashbackRate":5.0,"maxCashbacksPerConsumer":3,
            "applicationChannel":"ONLINE","brand":{"id":"b-1","name":"Librairie Nova"}}]}"""
        answers["/cashback/universes"] = """{"universes":[{"id":"food-drink","name":"Alimentation"},{"id":"fashion","name":"Mode"}]}"""
        answers["/cashback/brands"] = """{"brands":[{"id":"b-2","name":"Cafe Lumen","offerStatistics":{"offersCount":2,
            "minimumRewardRate":3,"maximumRewardRate":10},"universes":[{"id":"food-drink","name":"Alimentation"}]}]}"""
        answers["/cashback/accounts"] = """[{"joint":true,"status":"PENDING_CONSENT"}]"""
    }

    @Test
    fun `the rubric shows this month's cashback, the best rewards, universes and recommended offers of the bank`() {
        answerAll()
        val rubric = open()
        // Waits on two sections at once, recommended offers and the summary amount, because they
        // load separately and either may finish last.
        awaitUntil { rows(rubric, R.id.includeCashbackRubricRecommendedOffers, R.id.cashbackRecommendedOffersRecyclerView).firstOrNull()?.contains("Lumen") == true &&
            rubric.findViewById<TextView>(R.id.cashbackSummaryEarnedAmountTextView).text.isNotEmpty() }

        // Without a date in the answer, the cashback is this month's.
        val month = DateFormatter().formatFullYearMonthText(LocalDate.now())
        assertEquals("Mon cashback de $month", plain(rubric.findViewById<Toolbar>(R.id.toolbar).title))
        // The validated amount 12.3 is shown as "12,30 €" and the pending 4.5 as "4,50 € en
        // cours". The paid total is 0, so its container is expected to be GONE rather than showing
        // a zero.
        assertEquals("12,30 €", plain(rubric.findViewById<TextView>(R.id.cashbackSummaryEarnedAmountTextView).text))
        assertEquals("4,50 € en cours", plain(rubric.findViewById<TextView>(R.id.cashbackPendingAmountTextView).text))
        assertEquals(View.GONE, rubric.findViewById<View>(R.id.totalPaidCashbackAmountContainer).visibility)
        // The offer's cashbackRate 5.0 appears as a whole "5 %" next to the brand name taken from
        // the offer's nested brand.
        assertEquals(listOf("Librairie Nova | 5 %"),
            rows(rubric, R.id.includeCashbackRubricBestRewards, R.id.cashbackBestRewardsRecyclerView))
        // Two universes come from the bank, yet three rows are expected, with a fixed catch-all
        // entry put before them.
        assertEquals(listOf("Toutes les catégories", "Alimentation", "Mode"),
            rows(rubric, R.id.includeCashbackRubricUniverses, R.id.cashbackUniversesRecyclerView))
        // The brand's rates run from 3 to 10, and only the maximum is shown, as "Jusqu'à 10 %".
        assertEquals(listOf("Cafe Lumen | Jusqu'à 10 % remboursés"),
            rows(rubric, R.id.includeCashbackRubricRecommendedOffers, R.id.cashbackRecommendedOffersRecyclerView))
        assertTrue(rubric.findViewById<TextView>(R.id.cashbackLegalDisclaimerTextView).text.toString().contains("notice RGPD"))
        // The failure message prints the whole request list. The query strings pin what the screen
        // asks for: statistics not split by month, offers sorted by descending publication date,
        // and accounts filtered on pending consent.
        val asked = bank.asked()
        assertTrue(asked.toString(), asked.containsAll(listOf("/cashback/statistics?byMonth=false",
            "/cashback/offers?sort=-publication_date", "/cashback/accounts?status=PENDING_CONSENT")))
    }

    @Test
    fun `a pending consent of the joint account's co-holder shows the banner, which the client can hide for good`() {
        answerAll()
        val rubric = open()
        val banner = rubric.findViewById<View>(R.id.includeCashbackRubricOneTrust)
        // Also waits for the close button's listener, so that the click below reaches a wired
        // button and is not lost on a view that is visible but not yet bound.
        awaitUntil { banner.visibility == View.VISIBLE && banner.findViewById<View>(R.id.cashbackRubricOneTrustCloseImageView).hasOnClickListeners() }
        assertEquals(View.VISIBLE, banner.visibility)

        // The close button opens a confirmation AlertDialog. Only its positive button hides the
        // banner and records a flag on the session profile, which is what lets it stay hidden
        // later.
        banner.findViewById<View>(R.id.cashbackRubricOneTrustCloseImageView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { banner.visibility == View.GONE }
        assertEquals(View.GONE, banner.visibility)
        assertTrue(AppComponentHolder.component.sessionStore.profile.hasFlag("should_show_cashback_one_trust"))
    }

    @Test
    fun `without the bank's answers each section shows its error and no consent banner`() {
        // No answers are filled, so each bank request fails.
        val rubric = open()
        val message = "Une erreur est survenue. Veuillez réessayer plus tard."
        // Waits for the two sections that settle last. The best-rewards check after it then
        // expects the same message.
        awaitUntil { errorText(rubric, R.id.includeCashbackRubricRecommendedOffers) == message && errorText(rubric, R.id.includeCashbackRubricUniverses) == message }

        assertEquals(message, errorText(rubric, R.id.includeCashbackRubricBestRewards))
        assertEquals(message, errorText(rubric, R.id.includeCashbackRubricUniverses))
        assertEquals(message, errorText(rubric, R.id.includeCashbackRubricRecommendedOffers))
        // The summary amount stays empty rather than showing a zero or an error text, and without
        // an accounts answer the banner remains GONE.
        assertEquals("", plain(rubric.findViewById<TextView>(R.id.cashbackSummaryEarnedAmountTextView).text))
        assertEquals(View.GONE, rubric.findViewById<View>(R.id.includeCashbackRubricOneTrust).visibility)
    }

    @Test
    fun `the rubric opens the cashback details, the partner search, all universes and a universe`() {
        answerAll()
        val rubric = open()
        awaitUntil { rows(rubric, R.id.includeCashbackRubricUniverses, R.id.cashbackUniversesRecyclerView).size == 3 }
        val universes = rowViews(rubric, R.id.includeCashbackRubricUniverses, R.id.cashbackUniversesRecyclerView)
        // Row 2 is "Mode", because row 0 is the catch-all entry. Its id and name travel in the
        // extras PARAM#909 and PARAM#910.
        tap(universes[2])
        val universe = nextStarted()!!
        assertEquals(CashbackUniverseDetailsActivity::class.java.name, universe.component!!.className)
        assertEquals(listOf("fashion", "Mode"), listOf(universe.getStringExtra("PARAM#909"), universe.getStringExtra("PARAM#910")))
        // Row 0, the catch-all entry, opens the list of all universes instead of a single
        // universe.
        tap(universes[0])
        assertEquals(CashbackAllUniversesActivity::class.java.name, nextStarted()!!.component!!.className)

        // Each click is paired with the class of the next started activity. The safe calls put
        // null into the list when nothing starts, so the comparison below reports which click
        // failed instead of throwing.
        val opened = listOf(R.id.includeCashbackRubricHeaderStats, R.id.searchPartnerCardView, R.id.cashbackRubricExplorePartnersButton).map {
            rubric.findViewById<View>(it).performClick()
            nextStarted()?.component?.className
        }
        assertEquals(listOf(CashbackDetailsActivity::class.java.name, CashbackSearchPartnersListActivity::class.java.name,
            CashbackAllUniversesActivity::class.java.name), opened)
    }
}
