/*
 * Starts the host application as a pro user with the CARDS flag on and mock data sources enabled,
 * serving the bank's answers from JSON files written under the external storage Mock folder. Each
 * test writes the card list file, opens the pro cards header fragment in a themed activity, then
 * polls the main looper until the view flipper, retry button or list reaches the awaited state.
 * Tabs are checked through the pager's page titles, and the pro tab through the texts of its
 * laid-out rows.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import java.io.File
import java.time.Duration
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.cards.pro.CardListProFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pro client's cards screen of the home drawer: a tab of its pro cards by bearer and, when it also holds private
 * cards, a tab of those; the bank's answers are the mock data sources' files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class ProCardsScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder the enabled data sources read, with one file per service answer.
     */
    private val mock = File(Environment.getExternalStorageDirectory(), "Mock")

    /**
     * One entry of the bank's card list: cartePro 1 marks a pro card and 0 a private one, and the
     * id fills both the masked and the encrypted number.
     */
    private fun card(id: String, bearer: String, pro: Int) = """{"typeCarte":"VISA","numCarte":"4970 XXXX XXXX $id",
        "numCarteCrypte":"$id","dateFinValidite":"05/2028","nomPorteur":"$bearer","ibanCrypte":"C-0001",
        "titulaireCompte":"$bearer","indicOpposition":0,"cartePro":$pro,"typeDebit":"IMMEDIAT","isMineurPorteur":0}"""

    /**
     * Overwrites the card list answer with a successful body holding the given cards; it needs the
     * folder that start creates.
     */
    private fun answer(vararg cards: String) = File(mock, "WS_UDCARTE_listeDetailCarte.json")
        .writeText("""{"codeRetour":"0","message":"OK","data":{"responseRestitutionCarte":{"listeCartes":[${cards.joinToString(",")}]}}}""")

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PRO)
        main.getFeatureFlipper().setFeatureState(FeatureFlag.CARDS, 1)
        main.getDataSourceFactory().enabled = true
        mock.mkdirs()
        // The bank account list that every test shares.
        File(mock, "WS_UDC_getlstcpt_NEW.json").writeText(javaClass.getResource("/bank/accounts.json")!!.readText())
    }

    private fun open(): Pair<AppCompatActivity, ProCardsHeaderFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        // The theme is set before setup so that the layouts inflate with the app's theme.
        controller.get().setTheme(R.style.MesComptes_Theme)
        val activity = controller.setup().get()
        val fragment = ProCardsHeaderFragment.newInstance()
        // commitNow attaches the fragment synchronously, so its views exist when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Polls for up to 10 s, advancing the main looper clock by 20 ms each turn; it returns
     * silently on timeout, leaving the failure to the following assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Collects the text of every TextView in the view tree, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `a pro client sees a pro and a private tab, and the pro tab lists its pro cards under their bearers`() {
        answer(card("K-1", "CAMILLE MARTIN", 1), card("K-2", "SAM MARTIN", 1), card("K-3", "CAMILLE MARTIN", 0))
        val (activity, header) = open()
        val flipper = activity.findViewById<ViewFlipper>(R.id.view_flipper)
        // The flipper's second child is the loaded content.
        waitFor { flipper.displayedChild == 1 }
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(listOf(app.getString(R.string.card_list_pro), app.getString(R.string.card_list_private)),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })

        var proTab: CardListProFragment? = null
        // The pager creates the pro tab fragment later, so both its lookup and its row count are
        // polled.
        waitFor {
            proTab = header.childFragmentManager.fragments.filterIsInstance<CardListProFragment>().firstOrNull()
            (proTab?.view?.findViewById<RecyclerView>(R.id.cardListRecyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        val list = proTab!!.requireView().findViewById<RecyclerView>(R.id.cardListRecyclerView)
        // Measured and laid out at a tall fixed size so the RecyclerView binds its rows before
        // their texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val shown = texts(list)
        // Four rows, made up of the two bearer headers and the two pro cards; the private card K-3
        // is absent from the pro tab.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(listOf(true, true, true, false), listOf("CAMILLE MARTIN", "SAM MARTIN", "4970 XXXX XXXX K-1", "4970 XXXX XXXX K-3")
            .map { wanted -> shown.any { it.contains(wanted) } })
    }

    @Test
    fun `a pro client without private cards gets the pro tab only`() {
        answer(card("K-1", "CAMILLE MARTIN", 1))
        val (activity, _) = open()
        val flipper = activity.findViewById<ViewFlipper>(R.id.view_flipper)
        waitFor { flipper.displayedChild == 1 }

        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(listOf(app.getString(R.string.card_list_pro)),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
    }

    @Test
    fun `a card list that comes back while the screen is stopped is loaded again when the screen returns`() {
        answer(card("K-1", "CAMILLE MARTIN", 1))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        controller.get().setTheme(R.style.MesComptes_Theme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProCardsHeaderFragment.newInstance()).commitNow()
        // Stopped right after the fragment is added, then idled for 2 s so that the card list
        // comes back while the screen is stopped.
        controller.pause().stop()
        val end = System.currentTimeMillis() + 2_000
        waitFor { System.currentTimeMillis() > end }
        // On return, the screen has to load again and show the pro tab alone.
        controller.restart().start().resume()

        val flipper = activity.findViewById<ViewFlipper>(R.id.view_flipper)
        waitFor { flipper.displayedChild == 1 }
        assertEquals(1, flipper.displayedChild)
        assertEquals(listOf(app.getString(R.string.card_list_pro)),
            activity.findViewById<ViewPager>(R.id.view_pager).adapter?.let { a -> (0 until a.count).map { a.getPageTitle(it).toString() } })
    }

    @Test
    fun `a refused card list shows the error with its retry in place of the tabs`() {
        // A non-zero codeRetour with no data, which the screen shows as a refusal.
        File(mock, "WS_UDCARTE_listeDetailCarte.json").writeText("""{"codeRetour":"99","message":"Service indisponible","service":"listeDetailCarte"}""")
        val (activity, _) = open()
        val retry = activity.findViewById<View>(R.id.tryAgainButton)
        waitFor { retry.isShown }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarLayout).visibility)
        // The pager has no adapter, since no tabs were built.
        assertEquals(null, activity.findViewById<ViewPager>(R.id.view_pager).adapter)
    }
}
