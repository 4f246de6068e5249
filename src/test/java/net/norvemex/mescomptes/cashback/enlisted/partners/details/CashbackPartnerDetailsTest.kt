/*
 * Checks that a partner's detail page uses the partner's name as its title and that its universe
 * links open the universe screen. CashbackBank is started with no services. The page is built only
 * from the URL and name in its intent, and the universe click is triggered by calling
 * onUniverseClicked directly rather than through the page content. nextStarted() then waits on the
 * main looper for the launched intent, whose target and extras are checked.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.details

import androidx.appcompat.widget.Toolbar
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.nextStarted
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsActivity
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

/** A partner's offer details: its page under the partner's name, whose universe links open the universe's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackPartnerDetailsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bank: CashbackBank

    @Before
    fun start() {
        // The bank still starts the app component and a signed-in session, which nextStarted needs
        // because screens open each other only for a signed-in client.
        bank = CashbackBank()
    }

    @After
    fun stop() = bank.stop()

    @Test
    fun `the partner's page is titled with its name, and a universe of the page opens the universe's screen`() {
        val page = Robolectric.buildActivity(WebViewCashbackPartnerDetailsActivity::class.java,
            WebViewCashbackPartnerDetailsActivity.createIntent(app, "https://partners.example/brands/b-2", "Cafe Lumen")).setup().get()

        assertEquals("Cafe Lumen", page.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // Calls the activity's handler directly with a universe id and label.
        page.onUniverseClicked("food-drink", "Alimentation")
        val universe = nextStarted()!!
        assertEquals(CashbackUniverseDetailsActivity::class.java.name, universe.component!!.className)
        // The universe id and label are passed on unchanged under these extra keys.
        assertEquals("food-drink", universe.getStringExtra("PARAM#909"))
        assertEquals("Alimentation", universe.getStringExtra("PARAM#910"))
    }
}
