/*
 * Two checks follow the carbon footprint screen's carousels. The controller fills three plain
 * containers, one carousel page is instantiated by hand, and the click on its button is read back
 * from the started intents. The compensation check then builds the project page from that intent
 * and calls its subscription; the simulator start it causes is read from the application. The last
 * check wires the simulator domain to data sources that answer a coefficient and one account. It
 * hosts the navigation graph and step 2's screen in compose hosts and drives step 1 by typing and
 * clicking.
 */
package net.norvemex.mescomptes.carbon.simulator

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.collection.SimpleArrayMap
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.viewpager.widget.ViewPager
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonCompensationDisplayModel
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonEngagementDisplayModel
import fr.lorveto.carbonfootprint.reduction.infrastructure.CarouselDisplayModel
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.newcarbonfootprint.simulator.data.CoeffCompensationRepository
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInitRepository
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRepository
import fr.lorveto.newcarbonfootprint.simulator.data.JsonCoeffContributionResponse
import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionSimulator
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorStep2ViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionStep3ViewModel
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import fr.lorveto.sharerib.data.JsonInfoAccount
import fr.lorveto.sharerib.data.JsonInfoClient
import fr.lorveto.sharerib.data.JsonRib
import fr.lorveto.sharerib.data.JsonRibListResponse
import fr.lorveto.sharerib.data.RibListRepository
import fr.lorveto.sharerib.data.RibListResponseData
import fr.lorveto.sharerib.detail.domain.RibDetailInteractor
import fr.lorveto.sharerib.domain.RibListUseCase
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.carbon.CarbonReductionViewController
import net.norvemex.mescomptes.carbon.CompensationCarouselCardWebActivity
import net.norvemex.mescomptes.carbon.simulator.navigation.CarbonContributionSimulatorNavGraph
import net.norvemex.mescomptes.carbon.simulator.navigation.SimulatorRoute
import net.norvemex.mescomptes.carbon.simulator.screens.CarbonContributionSimulatorStep2Screen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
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

/**
 * The carbon contribution simulator, reached as the carbon footprint screen reaches it: a compensation project's
 * card opens the project's page, whose subscribe call starts the simulator for that project. The simulator's own
 * component stops on the key pass manager (TrustSdk), so its steps are shown here on view models built over a bank
 * that answers the coefficient and the accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CarbonContributionSimulatorScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One carousel item shared by both card checks. Its id, title and link are the values the
     * started intents are expected to carry.
     */
    private val project = CarouselDisplayModel("P-12", "Forêt du Jura", null, null, "Reboiser le Jura", "Un projet certifié",
        "https://projets.example/jura")

    /**
     * Started before each check so that AppComponentHolder.component, which supplies analytics and
     * the number formatter, is available.
     */
    @Before
    fun start() = (app as ScreenHostApplication).start()

    /** The carbon footprint screen's activity, which the cards start the next screens from. */
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The card's button of the first page of the carousel that [show] puts in its section. */
    private fun cardButton(show: (CarbonReductionViewController) -> Unit, pagerId: Int, section: Int): Button {
        // Three containers play the controller's three sections, indexed 0 to 2. The callers look
        // for the compensation carousel in index 1 and the engagement carousel in index 2.
        val containers = Array(3) { LinearLayout(screen) }
        show(CarbonReductionViewController(containers[0], containers[1], containers[2], AppComponentHolder.component.getAnalytics()))
        val page = FrameLayout(screen)
        // instantiateItem at position 0 adds the first card's view to a detached FrameLayout, so
        // the button can be found without laying out the pager. The !! fails if the pager has no
        // adapter yet.
        containers[section].findViewById<ViewPager>(pagerId).adapter!!.instantiateItem(page, 0)
        return page.findViewById(R.id.cardButton)
    }

    @Test
    fun `a compensation project opens its page, whose subscription starts the simulator on that project`() {
        // A click on the compensation card starts the project's page from the screen activity, not
        // from the application.
        cardButton({ it.showCompensation(CarbonCompensationDisplayModel(null, "Compenser", null, null, listOf(project), null)) },
            R.id.carbonCompensationCarouselViewPager, 1).performClick()
        // nextStartedActivity takes the intent off the screen's queue, which it then checks for
        // the page class and the project link in its URL extra.
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(CompensationCarouselCardWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://projets.example/jura", page.getStringExtra("EXTRA_URL_DYNAMIC"))

        // The page is built from that intent without setup, and carbonSubscription is called
        // directly. The simulator start it makes is read from the application's shadow.
        Robolectric.buildActivity(CompensationCarouselCardWebActivity::class.java, page).get().carbonSubscription()
        val simulator = shadowOf(app).nextStartedActivity
        assertEquals(CarbonContributionSimulatorActivity::class.java.name, simulator.component!!.className)
        // The project title travels under "#PARAM01" and its id under "#PARAM02".
        assertEquals("Forêt du Jura", simulator.getStringExtra("#PARAM01"))
        assertEquals("P-12", simulator.getStringExtra("#PARAM02"))
    }

    @Test
    fun `an engagement card still opens its link outside the app`() {
        // The engagement carousel sits in section 2. Its card opens the project link as an
        // ACTION_VIEW intent with the link as data, rather than an in-app page.
        cardButton({ it.showEngagement(CarbonEngagementDisplayModel(null, "S'engager", null, listOf(project))) },
            R.id.carbonEngagementCarouselViewPager, 2).performClick()
        val link = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://projets.example/jura", link.dataString)
    }

    @Test
    fun `step 1 takes an amount and shows its carbon equivalent before going on to step 2, which offers the accounts`() {
        // An error reporter that drops every call, shared by both repositories below.
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        // One CacheManager instance is shared by the coefficient and account repositories.
        val cache = CacheManager(SimpleArrayMap(), 1000)
        // Kept in a local variable so the label stored by step 1 can be read back.
        val contribution = ContributionInMemory()
        val simulator = CarbonContributionSimulator(
            CoeffCompensationRepository(object : DataSource<Unit, JsonCoeffContributionResponse> {
                // With coefficient 3, typing 10 gives the "Soit 30 kg de CO2" line checked below:
                // 10 × 3 = 30.
                override fun execute(param: Unit) = JsonCoeffContributionResponse(coefficient = 3, carbonToEuro = 25)
                override fun validate(param: Unit) = Unit
            }, cache, reporter),
            contribution, untouched(ContributionInitRepository::class.java), untouched(ContributionRepository::class.java),
            untouched(StatusChecker::class.java))
        // One account with a label, a plain number, an encrypted id and an IBAN. Step 2 is
        // expected to list the label and the masked form of the number.
        val accounts = RibListUseCase(RibListRepository(object : DataSource<Unit, JsonRibListResponse> {
            override fun execute(param: Unit) = JsonRibListResponse().apply {
                data = RibListResponseData(listOf(JsonRib(JsonInfoClient("Jean", "Martin"),
                    JsonInfoAccount("Compte chèques", "00012345678", "CRYPT-1", "FR7630004000031234567890143"))))
            }
            override fun validate(param: Unit) = Unit
        }, cache, reporter))
        // Dispatchers.Unconfined starts each coroutine in the calling thread, so state set before
        // the first suspension is visible right after the action that triggered it.
        val stepOne = CarbonContributionSimulatorViewModel(Dispatchers.Unconfined, simulator)
        val stepTwo = CarbonContributionSimulatorStep2ViewModel(accounts, untouched(RibDetailInteractor::class.java),
            simulator, AppComponentHolder.component.getMaskedNumberFormatter(), Dispatchers.Unconfined)

        // Captured from inside the composition so the current route can be read once the click is
        // done.
        var navigation: NavHostController? = null
        val host = ComposeHost {
            navigation = rememberNavController()
            // The project title and id passed here are the same values the card check expects in
            // the simulator intent.
            CarbonContributionSimulatorNavGraph(navigation!!, {}, {}, stepOne, stepTwo,
                CarbonContributionStep3ViewModel(Dispatchers.Unconfined, simulator), "Forêt du Jura", "P-12", {})
        }

        // The first destination is step 1 of 3, with the amount field, its unit and the question.
        assertTrue(host.texts().containsAll(listOf("1/3", "Montant en €", "Kg de CO2", "Combien souhaitez-vous donner ?")))
        // Showing step 1 already stored the project id as the contribution's label.
        assertEquals("P-12", contribution.label)
        // Continue stays disabled until an amount is entered.
        assertFalse(host.isEnabled(host.clickable("Continuer")))
        host.type("10")
        assertTrue(host.texts().contains("Soit 30 kg de CO2"))
        assertTrue(host.isEnabled(host.clickable("Continuer")))
        // Clicking Continue navigates the graph to the step 2 route.
        host.click("Continuer")
        assertEquals(SimulatorRoute.Step2Route.route, navigation!!.currentDestination?.route)

        // Step 2, as the navigation shows it
        val stepTwoScreen = ComposeHost {
            CarbonContributionSimulatorStep2Screen(rememberNavController(), title = "Forêt du Jura", onBackClicked = {},
                stepTwoViewModel = stepTwo)
        }
        // Step 2, hosted on its own over the same stepTwo view model, lists the account from the
        // source. The number is compared with the same formatter's formatFull, so the check does
        // not depend on the mask pattern.
        assertTrue(stepTwoScreen.texts().containsAll(listOf("2/3", "Depuis quel compte souhaitez-vous contribuer ?",
            "Compte chèques", AppComponentHolder.component.getMaskedNumberFormatter().formatFull("00012345678"))))
    }
}
