/*
 * Runs the operation-checking screen under Robolectric with ScreenHostApplication. The account
 * component's RopInteractor provider is replaced so the screen loads a fixed three-operation
 * history, and the presenter is rebuilt around a bank repository that records or refuses the
 * submitted changes. Helpers find views by id, read their text with special spaces made plain, tap
 * a list row by its label, and poll the main looper until a condition holds, because loading and
 * submission finish asynchronously. Tests follow the ticked count, the credit, debit and total
 * texts, the validate button's state and what is submitted on validation.
 */
package fr.lorveto.android.common.account.operation.check

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopCheckingInteractor
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.OperationCheckingConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.OperationRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.DaggerAccountComponent
import net.norvemex.mescomptes.account.operations.check.CheckOperationPresenter
import net.norvemex.mescomptes.account.operations.check.OperationsCheckingActivity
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
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/**
 * Ticking off the account's operations (the operations tab's checking screen, opened through the account component):
 * each tick updates the count and the credit/debit/total of the ticked operations, and the button sends the changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OperationsCheckingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Before any tap only o2, a credit, is ticked, so the sums start at 1 500 credit and 0 debit.
     * It is a var so a test can replace it before the screen loads.
     */
    private var history = listOf(
        Operation("o1", Category(2), LocalDate.of(2026, 12, 3), null, "CB SUPERMARCHE", amount = BigDecimal("-54.20"), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0),
        Operation("o2", Category(2), LocalDate.of(2026, 12, 8), null, "VIR SALAIRE", amount = BigDecimal("1500.00"), type = "VIREMENT",
            isChecked = true, operationTypeFamilyCode = 0),
        Operation("o3", Category(2), LocalDate.of(2026, 12, 10), null, "CB PHARMACIE", amount = BigDecimal("-20.00"), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0))
    /**
     * Each configuration submitted to the fake bank, in order.
     */
    private val sent = mutableListOf<OperationCheckingConfiguration>()
    /**
     * While true, submitOperation throws before recording, so a refused attempt leaves sent
     * unchanged.
     */
    private var bankDown = false
    private lateinit var rop: RopInteractor

    /**
     * Before each test: starts the application, sets a PART profile, then gives the account
     * component a provider that always returns the RopInteractor built here.
     */
    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The cast to the generated component implementation exposes its ropInteractorProvider,
        // which is replaced below.
        val account = AppComponentHolder.component.scopeManager.get(AccountComponent2::class.java) as DaggerAccountComponent.AccountComponentImpl
        // The position repository reads history on each call, so reassigning history before
        // opening changes what the screen shows. The other collaborators all come from untouched.
        rop = RopInteractor(
            object : InstantPositionRepository {
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                    PastRop(PastOperationsHistoryTest.information, history, emptyList(), query.startDate, query.endDate, null)
            },
            PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
            untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
        )
        // The provider is replaced on the component instance held by the scope manager, which is
        // the one the screen is expected to get.
        account.ropInteractorProvider = javax.inject.Provider { rop }
    }

    /** Opens the screen as the app does; only the bank's answer to the sent changes is replaced. */
    private fun open(): OperationsCheckingActivity {
        // Only create() runs here, so the presenter can be swapped before start and resume.
        val controller = Robolectric.buildActivity(OperationsCheckingActivity::class.java,
            OperationsCheckingActivity.newIntent(app, "C-0001", false)).create()
        val activity = controller.get()
        // Submissions go to this repository; every other OperationRepository member delegates to
        // untouched.
        val bank = object : OperationRepository by untouched(OperationRepository::class.java) {
            override fun submitOperation(configuration: OperationCheckingConfiguration) {
                if (bankDown) throw SimpleNetworkException("unreachable")
                sent += configuration
            }
        }
        val main = AppComponentHolder.component
        // Built from the same app and account component parts, with RopCheckingInteractor over the
        // fake bank and the shared rop. Only the submission path differs from the screen's own
        // wiring.
        activity.presenter = CheckOperationPresenter(
            (main.scopeManager.get(AccountComponent2::class.java) as DaggerAccountComponent.AccountComponentImpl).createOperationDisplayMapper(),
            main.getErrorProvider(), activity.viewDecorator.getDecorated(), rop, RopCheckingInteractor(bank, rop), CurrencyFormatter(), DateFormatter(),
            main.getResources())
        // After the swap the remaining lifecycle steps run. The test then waits until the loader
        // is gone and the credit text is filled, which marks the sums as loaded.
        controller.start().resume().visible()
        awaitUntil { activity.findViewById<View>(R.id.checkingLoader).visibility == View.GONE && text(activity, R.id.checkingCreditTextView).isNotEmpty() }
        return activity
    }

    /**
     * French amount formatting may use a no-break or narrow no-break space as a separator; both
     * become plain spaces so expected texts can be written with ordinary spaces.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    private fun tap(activity: Activity, label: String) {
        val list = activity.findViewById<RecyclerView>(R.id.checkingRecyclerView)
        // Only rows currently laid out are children of the RecyclerView; first throws if no such
        // row carries the label.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(R.id.operation_name)?.text?.toString() == label
        }
        // The click goes to the row's container view, and the tests expect it to toggle the
        // operation's tick.
        row.findViewById<View>(R.id.container).performClick()
    }

    /**
     * Polls for at most ten seconds. Each round sleeps 20 ms to let background work progress, then
     * runs the main looper's pending tasks. On timeout it returns quietly, and the next assertion
     * fails instead.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `ticking an operation adds it to the sums, and the button sends the change and closes the screen`() {
        val activity = open()
        // Credit 1 500,00 € comes from o2 alone, debit is 0,00 € and total 1 500,00 €. Nothing has
        // changed yet, so validate is disabled.
        assertEquals(listOf("1 500,00 €", "0,00 €", "1 500,00 €"),
            listOf(text(activity, R.id.checkingCreditTextView), text(activity, R.id.checkingDebitTextView), text(activity, R.id.checkingTotalTextView)))
        assertFalse(activity.findViewById<Button>(R.id.checkingValidateButton).isEnabled)

        // Ticking o3 makes two ticked operations: debit -20,00 € and total 1 500,00 - 20,00 = 1
        // 480,00 €, and validate becomes enabled.
        tap(activity, "CB PHARMACIE")
        awaitUntil { text(activity, R.id.checkingCountTextView) == "2" }
        assertEquals(listOf("1 500,00 €", "-20,00 €", "1 480,00 €"),
            listOf(text(activity, R.id.checkingCreditTextView), text(activity, R.id.checkingDebitTextView), text(activity, R.id.checkingTotalTextView)))
        assertTrue(activity.findViewById<Button>(R.id.checkingValidateButton).isEnabled)

        activity.findViewById<View>(R.id.checkingValidateButton).performClick()
        awaitUntil { activity.isFinishing }
        // Only the changed operation is sent, o3 now ticked, for account C-0001; the already
        // ticked o2 is not included. The screen then closes with RESULT_OK.
        assertEquals(listOf("C-0001" to listOf("o3" to true)), sent.map { c -> c.accountId to c.listPastOperation.map { it.id to it.isChecked } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `unticking an operation the bank holds as ticked sends it unticked, and a refused change keeps the screen with an error`() {
        val activity = open()
        // Unticking o2 leaves zero ticked. Since the bank holds o2 as ticked, this is a change to
        // send.
        tap(activity, "VIR SALAIRE")
        awaitUntil { text(activity, R.id.checkingCountTextView) == "0" }
        bankDown = true

        activity.findViewById<View>(R.id.checkingValidateButton).performClick()
        // The refused submission ends in a showing alert dialog, and the activity stays open.
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)

        bankDown = false
        activity.findViewById<View>(R.id.checkingValidateButton).performClick()
        awaitUntil { activity.isFinishing }
        // single() also proves the refused attempt recorded nothing: only the retry, with o2
        // unticked, reached sent.
        assertEquals(listOf("o2" to false), sent.single().listPastOperation.map { it.id to it.isChecked })
    }

    @Test
    fun `an account without operations says there is nothing to tick off`() {
        // Set before the activity is built, so the screen loads an empty history. The presenter is
        // not replaced here, since nothing is submitted.
        history = emptyList()
        val activity = Robolectric.buildActivity(OperationsCheckingActivity::class.java,
            OperationsCheckingActivity.newIntent(app, "C-0001", false)).setup().get()
        awaitUntil { activity.findViewById<View>(R.id.checkingEmptyTextView).visibility == View.VISIBLE }

        assertEquals("Aucune opération à pointer", text(activity, R.id.checkingEmptyTextView))
        assertFalse(activity.findViewById<Button>(R.id.checkingValidateButton).isEnabled)
    }
}
