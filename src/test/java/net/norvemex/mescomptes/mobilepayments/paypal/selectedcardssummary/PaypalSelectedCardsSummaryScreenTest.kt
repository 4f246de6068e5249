package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.mobilepayments.paypal.cardselection.PaypalCardSelectionActivity
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.untouched
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.shadows.ShadowDialog

/**
 * The summary of the cards chosen for PayPal: it titles and lists the chosen cards, lets the customer continue only
 * once the conditions box is ticked, and shows the general error when nothing was chosen to link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PaypalSelectedCardsSummaryScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bank = MockWebServer().apply { start() }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The key pass manager stands on the device's key pass SDK (TrustSdk), which cannot start here; the key pass
        // check that continuing with chosen cards runs stops there.
        (AppComponentHolder.component as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            Provider { untouched(KeypassRewriteManager::class.java) }
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_PAYPAL_ELIGIBILITY to VersioningUrl(bank.url("/paypal/eligibility").toString())))
        bank.enqueue(MockResponse().setBody("""{"accountLinkingSessionId":"link-1","paymentDataList":[{"paymentDataId":"pd-1",
            "paymentDataNum":"4974XXXXXXXX1111","paymentDataExpDate":"09/2028","paymentDataCardType":"CARTE VISA PLUS",
            "paymentDataDebitType":"DIFFERE","paymentDataAssAccountNum":"XXXX00012345"}]}"""))
        val check = Robolectric.buildActivity(PaypalEligibilityCheckActivity::class.java, PaypalEligibilityCheckActivity.createIntent(app)).setup().get()
        awaitUntil { check.binding.paypalEligibleLayout.supportButton.hasOnClickListeners() }
    }

    @After
    fun stop() = bank.shutdown()

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun summary(): PaypalSelectedCardsSummaryActivity {
        val screen = Robolectric.buildActivity(PaypalSelectedCardsSummaryActivity::class.java,
            PaypalSelectedCardsSummaryActivity.createIntent(app)).setup().get()
        awaitUntil { screen.binding.summaryLayout.summaryTitleText.text.isNotEmpty() }
        return screen
    }

    @Test
    fun `the chosen card is titled and listed, and continuing follows the conditions box`() {
        // The card ticked on the card choice, through its row.
        val choice = Robolectric.buildActivity(PaypalCardSelectionActivity::class.java, PaypalCardSelectionActivity.newIntent(app)).setup().get()
        val list = choice.binding.paypalCardsRecyclerView
        // The layout's stand-in names no layout manager for the list (the app's layout does, by attribute).
        list.layoutManager = LinearLayoutManager(choice)
        awaitUntil { list.adapter!!.itemCount == 1 }
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        rows.createViewHolder(list, rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }.itemView.performClick()
        awaitUntil { choice.binding.paypalConfirmButton.isEnabled }
        val screen = summary()

        assertEquals(app.resources.getQuantityString(R.plurals.paypal_summary_title, 1), screen.binding.summaryLayout.summaryTitleText.text.toString())
        assertEquals(1, screen.binding.summaryLayout.summaryRecyclerView.adapter!!.itemCount)
        // (The layout's stand-in does not start the button disabled, as the app's layout does.)
        screen.binding.summaryLayout.summaryCheckBox.isChecked = true
        assertEquals(true, screen.binding.summaryLayout.summaryButton.isEnabled)
        screen.binding.summaryLayout.summaryCheckBox.isChecked = false
        assertEquals(false, screen.binding.summaryLayout.summaryButton.isEnabled)
    }

    @Test
    fun `with no card chosen, continuing shows the general error and goes back to the summary`() {
        val screen = summary()
        assertEquals(0, screen.binding.summaryLayout.summaryRecyclerView.adapter!!.itemCount)

        screen.binding.summaryLayout.summaryCheckBox.isChecked = true
        screen.binding.summaryLayout.summaryButton.performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        assertEquals(0, screen.binding.contentFlipper.displayedChild)
    }
}
