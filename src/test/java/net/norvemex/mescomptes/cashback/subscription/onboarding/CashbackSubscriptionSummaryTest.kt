/*
 * Checks the end of the cashback subscription without any bank answers. The onboarding web view
 * activity is driven by calling its success and failure callbacks directly. A success with the
 * flag false opens the plain success summary, and true opens the joint-account-pending summary. A
 * failure shows an AlertDialog whose positive button finishes the page. Each summary's done button
 * leads home on the dashboard, and the joint-account summaries also offer an SMS intent with a
 * preset body.
 */
package net.norvemex.mescomptes.cashback.subscription.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackBank
import net.norvemex.mescomptes.cashback.nextStarted
import net.norvemex.mescomptes.cashback.subscription.summary.CashbackSubscriptionSummaryJointAccountOnlyPendingConsentActivity
import net.norvemex.mescomptes.cashback.subscription.summary.CashbackSubscriptionSummarySuccessActivity
import net.norvemex.mescomptes.cashback.subscription.summary.CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.home.HomeActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The end of the cashback subscription: the subscription web page says how it went, and the summary shown
 * (success, success with a joint account waiting for the co-holder, joint account only) leads home or to the
 * co-holder's SMS invitation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CashbackSubscriptionSummaryTest {

    private val app = RuntimeEnvironment.getApplication()

    private lateinit var bank: CashbackBank

    @Before
    fun start() {
        // A bank with no endpoints, created and stopped around every test like in the other files.
        bank = CashbackBank()
    }

    @After
    fun stop() = bank.stop()

    private fun onboarding() = Robolectric.buildActivity(WebViewCashbackOnBoardingActivity::class.java,
        WebViewCashbackOnBoardingActivity.createIntent(app, "https://bank.example/cashback/subscribe?v=2")).setup().get()

    /**
     * A generic opener, so the same done-button checks can loop over the three summary activity
     * classes.
     */
    private fun <T : AppCompatActivity> open(type: Class<T>) = Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    @Test
    fun `the subscription page's success opens the summary that matches the accounts`() {
        val page = onboarding()

        // The boolean chooses the summary: false opens the plain success screen, and true opens
        // the screen for a joint account awaiting consent.
        page.onSubscriptionSuccess(false)
        assertEquals(CashbackSubscriptionSummarySuccessActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(page.isFinishing)
        // A second page is built because the first one has already finished.
        onboarding().run {
            onSubscriptionSuccess(true)
            assertEquals(CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity::class.java.name,
                nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun `a refused subscription shows the general error, and closing it leaves the page`() {
        val page = onboarding()

        page.onSubscriptionFailure("500", "refused", "corr-1", "2026-12-16T08:00:00Z")
        // The main looper is drained so that the dialog, which is not visible right after the
        // call, is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Drained again so that the positive button's handling has run before `isFinishing` is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun `each summary leads home, and a joint account summary sends the co-holder an SMS invitation`() {
        // All three summaries are expected to behave the same way: dashboard home, then finish.
        for (type in listOf(CashbackSubscriptionSummarySuccessActivity::class.java,
            CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity::class.java,
            CashbackSubscriptionSummaryJointAccountOnlyPendingConsentActivity::class.java)) {
            val summary = open(type)
            summary.findViewById<View>(R.id.doneButton).performClick()
            val home = nextStarted()!!
            assertEquals(HomeActivity::class.java.name, home.component?.className)
            assertEquals(DrawerMenuItem.DASHBOARD, home.getSerializableExtra("EXTRA_ITEM"))
            assertTrue(summary.isFinishing)
        }

        // Only the two joint-account summaries have the invitation button, so the plain success
        // screen is left out.
        for (type in listOf(CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity::class.java,
            CashbackSubscriptionSummaryJointAccountOnlyPendingConsentActivity::class.java)) {
            val summary = open(type)
            summary.findViewById<View>(R.id.boxSendActivationLinkButton).performClick()
            val sms = nextStarted()!!
            assertEquals(Intent.ACTION_SENDTO, sms.action)
            // The "smsto:" URI has no number, so the user picks the recipient, and the body is
            // taken from the string resource.
            assertEquals("smsto:", sms.dataString)
            assertEquals(app.getString(R.string.cashback_joint_account_activation_sms), sms.getStringExtra("sms_body"))
        }
    }
}
