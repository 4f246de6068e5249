/*
 * Opens OperationDetailActivity with Robolectric on the single operation of `history`, after
 * swapping the account component's RopInteractor provider for an interactor built in the test.
 * That interactor answers every position fetch with `history`, returns a success link built from
 * the operation id, account id and consent flag, and records consent as success or failure by
 * `consentRecorded`. Each test waits on the main looper for the amount to appear, then reads
 * views, clicks buttons and checks the activity or dialog that follows.
 */
package net.norvemex.mescomptes.account.operations.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.ResultType
import fr.lorveto.rop.repository.RopLinkResult
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.DaggerAccountComponent
import net.norvemex.mescomptes.account.operations.categories.OperationCategoryPickerActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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
 * The operation detail screen, opened as the account's operations list opens it, through the account component of
 * the main component, on an operation of the account's history; its papernest block sends the consent, then opens the
 * papernest link, or says the link could not be had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OperationDetailScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read on every consent call, so setting it false mid-test makes only later consents fail.
     */
    private var consentRecorded = true
    /**
     * The one operation, with the flag that shows the link block set to true.
     */
    private val history = listOf(
        Operation("C-0001-2", Category(2), LocalDate.of(2026, 12, 12), LocalDate.of(2026, 12, 13), "CB SUPERMARCHE 12/12",
            "Supermarché", BigDecimal("-54.20"), "Carte", false, 8, shouldShowPapernestBlock = true))

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The account component's operations come from the account's history, its papernest answers from the bank.
        val account = AppComponentHolder.component.scopeManager.get(AccountComponent2::class.java) as DaggerAccountComponent.AccountComponentImpl
        val rop = RopInteractor(
            object : InstantPositionRepository {
                // Ignores the range asked: every fetch returns the whole history, labelled with
                // the query's start and end.
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                    PastRop(PastOperationsHistoryTest.information, history, emptyList(), query.startDate, query.endDate, null)
            },
            PastOperationsHistoryTest.accountsOfTheBank(), untouched(AccountsInteractor::class.java), untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java),
            object : RopOperationRepository {
                // The link echoes its inputs, so the test reads back the operation, account and
                // consent the screen passed.
                override fun executeOperation(operation: Operation, idAccount: String, consent: Boolean) =
                    RopLinkResult.Success("https://papernest.example/${operation.id}?account=$idAccount&consent=$consent")
            },
            object : ConsentRepository {
                override fun resolveConsent(consentStatus: Boolean) = if (consentRecorded) ResultType.Success else ResultType.Failure
            },
            untouched(SessionStore::class.java),
        )
        // Any later request to the provider returns this same interactor.
        account.ropInteractorProvider = javax.inject.Provider { rop }
    }

    private fun open(): OperationDetailActivity {
        val activity = Robolectric.buildActivity(OperationDetailActivity::class.java,
            OperationDetailActivity.newIntent(app, "C-0001-2", "C-0001")).setup().get()
        // The amount is filled once the operation has loaded, so non-empty text marks the screen
        // as ready.
        awaitUntil { activity.findViewById<TextView>(R.id.amount).text.isNotEmpty() }
        return activity
    }

    /**
     * Polls for up to 10 seconds, sleeping 20 ms and running the main looper's pending tasks each
     * round; at the deadline it returns quietly, leaving the next assertions to fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun answerPapernest(activity: OperationDetailActivity, button: Int) {
        activity.findViewById<View>(R.id.operationDetailsPapernestOpenButton).performClick()
        // Clicks the button with the given id in the latest dialog, the one the open button is
        // expected to show.
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    @Test
    fun `the screen shows the operation that the list names, and its modify button opens the category picker`() {
        val activity = open()

        // -54.20 is shown French style, with a decimal comma and the euro sign after the number.
        assertEquals("-54,20 €", activity.findViewById<TextView>(R.id.amount).text.toString())
        assertEquals("CB SUPERMARCHE 12/12", activity.findViewById<TextView>(R.id.fullLabelTextView).text.toString())
        assertEquals("Carte", activity.findViewById<TextView>(R.id.type_value).text.toString())
        // The operation's two dates appear as day/month/year: the action date here, the execution
        // date below.
        assertEquals("12/12/2026", activity.findViewById<TextView>(R.id.action_date_value).text.toString())
        assertEquals("Date d'exécution", activity.findViewById<TextView>(R.id.execution_date_label).text.toString())
        assertEquals("13/12/2026", activity.findViewById<TextView>(R.id.execution_date_value).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.detailOperationCategoryLinearLayout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.operationDetailsPapernestBlock).visibility)

        activity.findViewById<View>(R.id.btn_modify).performClick()
        // peek leaves the started intent in place; nextStartedActivity then takes it to read its
        // component.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OperationCategoryPickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the label shows the operation's short name and the bank's wording below it`() {
        val activity = open()

        // The short name is the label, while the bank's full wording stays in fullLabelTextView,
        // checked visible below.
        assertEquals("Supermarché", activity.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fullLabelTextView).visibility)
    }

    @Test
    fun `the papernest consent opens the link once the bank records it, and is an error when it does not`() {
        val activity = open()

        // Consent is recorded, so the screen opens the link as an ACTION_VIEW intent.
        answerPapernest(activity, R.id.consent_data_transfer_button)
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // consent=true shows that the consent button passed true to executeOperation.
        assertEquals("https://papernest.example/C-0001-2?account=C-0001&consent=true", started.dataString)

        // From here, every consent call returns Failure.
        consentRecorded = false
        answerPapernest(activity, R.id.cancel_data_transfer_button)
        // Keeps this dialog, then waits until another dialog is the latest; the comparison is by
        // identity.
        val papernest = ShadowDialog.getLatestDialog()
        awaitUntil { ShadowDialog.getLatestDialog() !== papernest }
        val error = ShadowDialog.getLatestDialog()
        assertNotSame(papernest, error)
        // The new dialog is a showing AlertDialog, the error that takes the place of the link.
        assertTrue(error.isShowing && error is AlertDialog)
    }
}
