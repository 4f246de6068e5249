/*
 * Runs the PayPal eligibility check against a MockWebServer, then opens the card choice and checks
 * the cards it lists. rows builds and binds a fresh view for each adapter position, keeping only
 * card rows, so checkbox states are read from what the adapter binds at that moment. Ticking a row
 * should enable the confirm button, which opens the summary of the chosen cards. Without a prior
 * check, the choice shows an error dialog and has no items.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.PaypalSelectedCardsSummaryActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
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
 * Choosing the cards to link to PayPal: after the eligibility check, the card choice lists the cards the bank found
 * eligible; ticking one enables the continue button, which opens the summary of the chosen cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PaypalCardSelectionScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started with no dispatcher, so it answers from the queue in the order that responses were
     * enqueued.
     */
    private val bank = MockWebServer().apply { start() }

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_PAYPAL_ELIGIBILITY to VersioningUrl(bank.url("/paypal/eligibility").toString())))
    }

    @After
    fun stop() = bank.shutdown()

    /**
     * Checks done before each pause and runs the main looper between checks, for up to 10 seconds.
     * It returns without failing on timeout.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only the id and the masked number vary. The expiry, card type, debit type and account are
     * the same for every card.
     */
    private fun card(id: String, number: String) = """{"paymentDataId":"$id","paymentDataNum":"$number","paymentDataExpDate":"09/2028",
        "paymentDataCardType":"CARTE VISA PLUS","paymentDataDebitType":"DIFFERE","paymentDataAssAccountNum":"XXXX00012345"}"""

    /** The card rows of the choice, as its adapter builds and binds them. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }.filter { it.findViewById<CheckBox>(R.id.cardCheckBox) != null }
    }

    @Test
    fun `the eligible cards are listed unticked, and ticking one lets the customer go on to the summary`() {
        // Two eligible cards with the session id link-1, served as the answer to the eligibility
        // check's single request.
        bank.enqueue(MockResponse().setBody("""{"accountLinkingSessionId":"link-1","paymentDataList":[${card("pd-1", "4974XXXXXXXX1111")},${card("pd-2", "4974XXXXXXXX2222")}]}"""))
        val check = Robolectric.buildActivity(PaypalEligibilityCheckActivity::class.java, PaypalEligibilityCheckActivity.createIntent(app)).setup().get()
        // The support button gets its listener once the eligible layout is set up, which marks the
        // check as finished before the card choice is opened.
        awaitUntil { check.binding.paypalEligibleLayout.supportButton.hasOnClickListeners() }

        val choice = Robolectric.buildActivity(PaypalCardSelectionActivity::class.java, PaypalCardSelectionActivity.newIntent(app)).setup().get()
        val list = choice.binding.paypalCardsRecyclerView
        // The layout's stand-in names no layout manager for the list (the app's layout does, by attribute).
        list.layoutManager = LinearLayoutManager(choice)
        // Waits until both cards from the check's answer are bound as rows.
        awaitUntil { rows(list).size == 2 }
        assertEquals(listOf(false, false), rows(list).map { it.findViewById<CheckBox>(R.id.cardCheckBox).isChecked })
        // The confirm button stays disabled while no card is ticked.
        assertEquals(false, choice.binding.paypalConfirmButton.isEnabled)

        // Ticks the second card, pd-2, by clicking its whole row rather than its checkbox.
        rows(list)[1].performClick()
        awaitUntil { choice.binding.paypalConfirmButton.isEnabled }
        // Only the clicked row is ticked. The first row stays unticked.
        assertEquals(listOf(false, true), rows(list).map { it.findViewById<CheckBox>(R.id.cardCheckBox).isChecked })

        choice.binding.paypalConfirmButton.performClick()
        awaitUntil { shadowOf(choice).peekNextStartedActivity() != null }
        assertEquals(PaypalSelectedCardsSummaryActivity::class.java.name, shadowOf(choice).nextStartedActivity.component!!.className)
    }

    @Test
    fun `without eligible cards from the bank the card choice shows the general error`() {
        // No eligibility check has run in this test, so the card choice has no eligible cards to
        // list.
        val choice = Robolectric.buildActivity(PaypalCardSelectionActivity::class.java, PaypalCardSelectionActivity.newIntent(app)).setup().get()

        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        // The adapter holds no items at all, not even rows without checkboxes.
        assertEquals(0, choice.binding.paypalCardsRecyclerView.adapter!!.itemCount)
    }
}
