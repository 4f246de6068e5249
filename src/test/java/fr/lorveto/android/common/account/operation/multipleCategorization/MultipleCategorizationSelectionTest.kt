/*
 * Drives the multiple categorization screen under Robolectric. It feeds the screen an operations
 * history through the account component's rop interactor, then checks the selection count text,
 * the categorize button's enabled state and the intent that button starts. start() boots the host
 * application, puts a profile in the session and replaces the component's ropInteractorProvider so
 * every position fetch returns `history`. open() must run after that, and a test that changes
 * `history` must do so before open(). open() builds the activity and waits for the loader to hide,
 * tap() clicks a row by its label, and awaitUntil() pumps the main looper until a view condition
 * holds or ten seconds pass.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.user.repository.UserRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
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
import net.norvemex.mescomptes.account.operations.multipleCategorization.MultipleCategoriesActivity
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
import org.threeten.bp.LocalDate

/**
 * Picking several operations to categorize them at once (the operations tab's multiple categorization screen, opened
 * through the account component): the selection count, and the category button offered while something is selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MultipleCategorizationSelectionTest {

    /**
     * Cast to ScreenHostApplication in start() and used as the context for the screen's intent in
     * open().
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Operations returned by each position fetch: one credit of 1500.00 and one card debit of
     * -20.00, both in Category(2). It is a var because fetchPosition reads it at call time, so a
     * test can replace it before open(). JUnit builds a new instance per test, so the replacement
     * does not reach other tests.
     */
    private var history = listOf(
        Operation("o2", Category(2), LocalDate.of(2026, 12, 8), null, "VIR SALAIRE", amount = BigDecimal("1500.00"), type = "VIREMENT",
            isChecked = false, operationTypeFamilyCode = 0),
        Operation("o3", Category(2), LocalDate.of(2026, 12, 10), null, "CB PHARMACIE", amount = BigDecimal("-20.00"), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0))

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Puts a PART profile in the session store before any screen is opened.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Cast to the generated implementation so its ropInteractorProvider can be assigned at the
        // end of start().
        val account = AppComponentHolder.component.scopeManager.get(AccountComponent2::class.java) as DaggerAccountComponent.AccountComponentImpl
        val rop = RopInteractor(
            object : InstantPositionRepository {
                // Answers every query with the current `history`, using the query's own start and
                // end dates, whatever the renew and TTL flags say.
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                    PastRop(PastOperationsHistoryTest.information, history, emptyList(), query.startDate, query.endDate, null)
            },
            // The bank lists no pro account
            PastOperationsHistoryTest.accountsOfTheBank(),
            AccountsInteractor(object : AccountRepository by untouched(AccountRepository::class.java) { override val accounts = emptyList<RawAccount>() },
                AppComponentHolder.component.sessionStore, untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
                untouched(ConnectionIdsRepository::class.java)),
            untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
            untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
        )
        // Each request for a RopInteractor on this component now gets the one instance built
        // above; it is set before open() so the activity built there finds it.
        account.ropInteractorProvider = javax.inject.Provider { rop }
    }

    /**
     * Runs the activity through setup() for account C-0001, then treats the loader turning GONE as
     * the end of loading. Assertions on the list are only meaningful after this returns.
     */
    private fun open(): MultipleCategoriesActivity {
        val activity = Robolectric.buildActivity(MultipleCategoriesActivity::class.java,
            MultipleCategoriesActivity.newIntent(app, "C-0001")).setup().get()
        awaitUntil { activity.findViewById<View>(R.id.multipleCategoriesLoader).visibility == View.GONE }
        return activity
    }

    /**
     * Reads a TextView's current text as a String so it can be compared with the French count
     * messages.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Clicks the container of the row whose operation_name equals label. Only attached children of
     * the RecyclerView are searched, so the row must be laid out. first() throws
     * NoSuchElementException when no row matches, which fails the test.
     */
    private fun tap(activity: Activity, label: String) {
        val list = activity.findViewById<RecyclerView>(R.id.multipleCategoriesRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.operation_name)?.text?.toString() == label }
            .findViewById<View>(R.id.container).performClick()
    }

    /**
     * Polls done() every 20 ms and idles the main looper between checks so posted UI work runs.
     * After 10 000 ms it returns silently even if done() is still false, leaving the next
     * assertion to fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Walks select, open the picker, then unselect on the -20.00 card debit. The button starts
     * disabled, one selection sets the count to 1 and enables it, and a click starts
     * OperationCategoryPickerActivity. A second tap on the same row returns the count to 0 and
     * disables the button again.
     */
    @Test
    fun `a selected operation is counted and offers the category picker for its sign, unselecting it takes the offer back`() {
        val activity = open()
        val button = activity.findViewById<Button>(R.id.multipleCategoriesCategorizeButton)
        // Nothing is selected yet.
        assertFalse(button.isEnabled)

        tap(activity, "CB PHARMACIE")
        // The count message updates asynchronously, so the test waits on its text instead of
        // asserting at once.
        awaitUntil { text(activity, R.id.multipleCategoriesMessageTextView) == "1 opération sélectionnée" }
        assertTrue(button.isEnabled)
        button.performClick()
        // The intent Robolectric recorded for the click. It is null if no activity was started,
        // and the !! below then throws.
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(OperationCategoryPickerActivity::class.java.name, picker.component!!.className)
        // Intents are not compared by their extras, so both bundles are turned into key-to-value
        // maps. The expected map is built from createIntent(activity, true, false), the arguments
        // the picker must receive for a debit selection.
        assertEquals(OperationCategoryPickerActivity.createIntent(activity, true, false).extras!!.keySet().associateWith {
            OperationCategoryPickerActivity.createIntent(activity, true, false).extras!!.get(it) },
            picker.extras!!.keySet().associateWith { picker.extras!!.get(it) })

        // Tapping the same row again unselects it.
        tap(activity, "CB PHARMACIE")
        awaitUntil { text(activity, R.id.multipleCategoriesMessageTextView) == "0 opération sélectionnée" }
        assertFalse(button.isEnabled)
    }

    @Test
    fun `an account without operations says so in place of the list`() {
        // Set before open(), so fetchPosition returns no operations.
        history = emptyList()
        val activity = open()
        // The empty state is detected by the title turning VISIBLE; only that its text is
        // non-empty is checked, not its wording.
        awaitUntil { activity.findViewById<View>(R.id.multipleCategoriesTitleTextView).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.multipleCategoriesTitleTextView).visibility)
        assertTrue(text(activity, R.id.multipleCategoriesTitleTextView).isNotEmpty())
    }
}
