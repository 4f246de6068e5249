/*
 * Runs the checkpoint shown before the cashback subscription against a CashbackBank serving an
 * eligibility endpoint and a consumer endpoint. The outcome depends on the two answers. A client
 * not eligible is sent to the ineligibility screen without the consumer endpoint being asked, and
 * an eligible client already subscribed is sent to the already-enlisted screen. In both cases the
 * checkpoint finishes itself. When the consumer answer is missing, a dialog is shown and nothing
 * is started. The two error screens are then opened on their own to check where their done buttons
 * lead.
 */
package net.norvemex.mescomptes.cashback.subscription.checkpfm

import android.view.View
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.nextStarted
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.awaitUntil
import net.norvemex.mescomptes.cashback.enlisted.rubric.CashbackRubricActivity
import net.norvemex.mescomptes.cashback.subscription.error.CashbackSubscriptionAlreadyEnlistedActivity
import net.norvemex.mescomptes.cashback.subscription.error.CashbackSubscriptionIneligibilityActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.home.HomeActivity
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

/**
 * Subscribing to the cashback offer: the screen opened before the subscription asks the bank for the client's
 * eligibility and enlistment, and sends an ineligible or already enlisted client to the matching screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackSubscriptionScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bank: CashbackBank
    private val answers get() = bank.answers

    @Before
    fun start() {
        bank = CashbackBank(ServiceEndpoint.WS_CASHBACK_ELIGIBILITY to "/cashback/eligibility",
            ServiceEndpoint.WS_CASHBACK_CLIENT to "/cashback/consumers")
    }

    @After
    fun stop() = bank.stop()

    /**
     * Returns null rather than throwing when nothing was started, which keeps the assertion
     * failure readable.
     */
    private fun nextScreen() = nextStarted()?.component?.className

    private fun open() = Robolectric.buildActivity(CashbackCheckPFMBeforeSubscriptionActivity::class.java,
        CashbackCheckPFMBeforeSubscriptionActivity.createIntent(app)).setup().get()

    @Test
    fun `an eligible client already enlisted is told so, and goes on to the cashback rubric`() {
        // Both answers are needed for this path: result "ELIGIBLE" and then subscribe true.
        answers["/cashback/eligibility"] = """{"result":"ELIGIBLE"}"""
        answers["/cashback/consumers"] = """{"subscribe":true}"""
        val screen = open()

        assertEquals(CashbackSubscriptionAlreadyEnlistedActivity::class.java.name, nextScreen())
        // The checkpoint finishes itself, so going back does not return to it.
        assertTrue(screen.isFinishing)

        // The next screen is built directly from its own intent rather than from the started
        // intent, so its done button can be clicked.
        val enlisted = Robolectric.buildActivity(CashbackSubscriptionAlreadyEnlistedActivity::class.java,
            CashbackSubscriptionAlreadyEnlistedActivity.createIntent(app)).setup().get()
        enlisted.findViewById<View>(R.id.cashbackSubscriptionAlreadyEnlistedErrorDoneButton).performClick()
        assertEquals(CashbackRubricActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(enlisted.isFinishing)
    }

    @Test
    fun `a client the bank does not find eligible gets the ineligibility screen, which leads home`() {
        // Only the eligibility answer is set; the check below shows the consumer endpoint is never
        // reached on this path.
        answers["/cashback/eligibility"] = """{"result":"NOT_ELIGIBLE"}"""
        val screen = open()

        assertEquals(CashbackSubscriptionIneligibilityActivity::class.java.name, nextScreen())
        assertTrue(screen.isFinishing)
        assertEquals(listOf("/cashback/eligibility"), bank.asked())

        val ineligible = Robolectric.buildActivity(CashbackSubscriptionIneligibilityActivity::class.java,
            CashbackSubscriptionIneligibilityActivity.createIntent(app)).setup().get()
        ineligible.findViewById<View>(R.id.cashbackSubscriptionIneligibilityErrorDoneButton).performClick()
        val home = nextStarted()!!
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // The home intent carries DrawerMenuItem.DASHBOARD under "EXTRA_ITEM", so home opens on
        // the dashboard.
        assertEquals(DrawerMenuItem.DASHBOARD, home.getSerializableExtra("EXTRA_ITEM"))
        assertTrue(ineligible.isFinishing)
    }

    @Test
    fun `a failed enlistment check shows the general error`() {
        // Eligible, but with no consumer answer, so the enlistment check fails.
        answers["/cashback/eligibility"] = """{"result":"ELIGIBLE"}"""
        open()

        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The failure shows only the dialog and does not move to another screen.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }
}
